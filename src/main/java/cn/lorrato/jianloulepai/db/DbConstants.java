package cn.lorrato.jianloulepai.db;

/**
 * 数据库基本的数据
 */

public class DbConstants {

    //数据库版本
    public static final int DB_VERSION = 1;
    //数据库名称
    public static final String DB_NAME = "Yesacu";

    //存放用户数据的表
    public static final String USER_TABLE = "user_info";

}
