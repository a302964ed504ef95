/*
 * Maps SRVX_I18N_TEXT rows, each holding one text of up to 4000 characters in one language for one
 * owner. It extends Life rather than PropResource, so it has no name column and declares its own
 * TEXT_ID key, filled by the same 24-character generator. The service finds a text by owner id and
 * language together.
 */
package org.gardavan.srvx.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.gardavan.domain.core.Life;
import org.hibernate.annotations.GenericGenerator;

/**
 * 多语言文本
 */
@Entity
@Table(name = "SRVX_I18N_TEXT")
public class SrvxI18nText extends Life {

    /**
     * 文本标识
     */
    @Id
    @GenericGenerator(name = "UUID",
        strategy = "org.gardavan.domain.core.ResourceUUIDGenerator")
    @GeneratedValue(generator = "UUID")
    @Column(name = "TEXT_ID", length = 24)
    private String id;

    /**
     * 对象标识
     */
    @Column(name = "OWNER_ID", length = 24)
    private String ownerId;

    /**
     * 对象类型
     */
    @Column(name = "OWNER_TYPE", length = 64)
    private String ownerType;

    /**
     * 语言环境
     */
    @Column(name = "LANG", length = 16)
    private String lang;

    /**
     * 文本内容
     */
    @Column(name = "TEXT", length = 4000)
    private String text;

    /**
     * The service test sets an id on the DTO before create, yet the stored key has 24 characters,
     * so this is assigned on insert.
     */
    public String getId() {
        return id;
    }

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
