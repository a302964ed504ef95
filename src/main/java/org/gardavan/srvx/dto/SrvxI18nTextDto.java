/*
 * Carries the five fields of SrvxI18nText, without the audit times, in and out of
 * SrvxI18nTextService: create and update take it, get returns it, and list returns collections or
 * pages of it.
 */
package org.gardavan.srvx.dto;

/**
 * 多语言文本 DTO
 */
public class SrvxI18nTextDto {

    /**
     * 文本标识
     */
    private String id;

    /**
     * 对象标识
     */
    private String ownerId;

    /**
     * 对象类型
     */
    private String ownerType;

    /**
     * 语言环境
     */
    private String lang;

    /**
     * 文本内容
     */
    private String text;

    public String getId() {
        return id;
    }

    /**
     * create does not keep this: a DTO sent with "given-id" is stored under a generated
     * 24-character key.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
