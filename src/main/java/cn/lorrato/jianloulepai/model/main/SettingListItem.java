package cn.lorrato.jianloulepai.model.main;

/**
 * Item of an empty placeholder row; it carries no data.
 */
public class SettingListItem {
}
