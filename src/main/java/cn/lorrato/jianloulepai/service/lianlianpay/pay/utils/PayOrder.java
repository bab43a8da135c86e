package cn.lorrato.jianloulepai.service.lianlianpay.pay.utils;

import java.io.Serializable;

/**
 * A bank-card pay order as the server sends it (JSON) and as the payer takes it again
 * (BaseHelper.toJSONString). The fields keep the server's names, so Gson reads and writes them
 * unchanged; fields the server leaves out stay null and are not written.
 */
public class PayOrder implements Serializable {

    private String oid_partner;
    private String busi_partner;
    private String no_order;
    private String dt_order;
    private String name_goods;
    private String info_order;
    private String money_order;
    private String notify_url;
    private String valid_order;
    private String user_id;
    private String id_no;
    private String acct_name;
    private String card_no;
    private String no_agree;
    private String risk_item;
    private String sign_type;
    private String sign;

    /**
     * The order number; the pay status is asked for under it.
     */
    public String getNo_order() {
        return no_order;
    }
}
