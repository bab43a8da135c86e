package cn.lorrato.jianloulepai.model.event;

/**
 * Posted when the address of an order has changed, so that an open order detail reloads.
 */
public class AddressEvent {
}
