package cn.lorrato.jianloulepai.order;

/**
 * Answer of UserOrderUtils.getPayType: which way the user can pay and the wallet balance.
 */
public interface PayTypeInterface {

    /**
     * @param type  "other" (empty wallet), "walletPayOrOther" (the wallet covers the amount) or
     *              "walletPayAndOther" (the wallet covers part of it)
     * @param money the usable wallet balance
     */
    void getPay(String type, double money);
}
