package cn.lorrato.jianloulepai.model.user;

/**
 *  登陆返回信息
 **/
public class LoginResultBean {

}
