/*
 * Holds a wallet's total, usable and frozen amounts as plain strings behind getters and setters.
 * Nothing checks the values or keeps the three amounts consistent with each other, and any numeric
 * parsing is left to the callers.
 */
package cn.lorrato.jianloulepai.model.wallet;

public class WalletInfo {

    private String totalAsset;
    private String usableAsset;
    private String frozenAsset;

    public String getTotalAsset() {
        return totalAsset;
    }

    public void setTotalAsset(String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public String getUsableAsset() {
        return usableAsset;
    }

    public void setUsableAsset(String usableAsset) {
        this.usableAsset = usableAsset;
    }

    public String getFrozenAsset() {
        return frozenAsset;
    }

    public void setFrozenAsset(String frozenAsset) {
        this.frozenAsset = frozenAsset;
    }
}
