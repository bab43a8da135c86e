package cn.lorrato.jianloulepai.model.user;

/**
 *  我的冻结金额
 **/
public class AmountFrozenBean {

}
