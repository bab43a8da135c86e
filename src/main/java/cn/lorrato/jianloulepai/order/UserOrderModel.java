/*
 * Declares a class with no fields, methods or behaviour.
 */
package cn.lorrato.jianloulepai.order;

public class UserOrderModel {
}
