package cn.lorrato.jianloulepai.model.order;

/**
 * Season details as far as the payment screens need them: the season's global deposit amount.
 */
public class GlobalDeposit {

    private String deposit;

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }
}
