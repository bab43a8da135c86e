/*
 * Pairs a phone number with a verification code; both are final after construction.
 */
package cn.lorrato.jianloulepai.model.event;

public class UserInfoEvent {
    public final String phoneNum;
    public final String verificationCode;
    public UserInfoEvent(String phoneNum,String verificationCode){
        this.phoneNum=phoneNum;
        this.verificationCode=verificationCode;
    }
}
