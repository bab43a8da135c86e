/*
 * Declares only a public no-argument constructor and holds no state.
 */
package cn.lorrato.jianloulepai.dialog;

public class Util {

    public Util() {
    }

}
