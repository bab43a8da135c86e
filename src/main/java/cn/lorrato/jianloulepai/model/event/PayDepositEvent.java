/*
 * Wraps one string given at construction, readable and replaceable through its getter and setter.
 */
package cn.lorrato.jianloulepai.model.event;

public class PayDepositEvent {
    /**
     * Holds whatever the constructor received, null included.
     */
    private String after_pay_deposit;


    public PayDepositEvent(String after_pay_deposit) {
        this.after_pay_deposit = after_pay_deposit;
    }

    public String getAfter_pay_deposit() {
        return after_pay_deposit;
    }

    public void setAfter_pay_deposit(String after_pay_deposit) {
        this.after_pay_deposit = after_pay_deposit;
    }
}
