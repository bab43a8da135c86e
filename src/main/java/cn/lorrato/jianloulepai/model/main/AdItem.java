/*
 * Holds one private height string that no method here exposes.
 */
package cn.lorrato.jianloulepai.model.main;

public class AdItem {
    private String height;

}
