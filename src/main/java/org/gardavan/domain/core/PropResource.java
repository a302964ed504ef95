/*
 * Mapped superclass that adds a generated string primary key and a free name to the audit fields
 * of Life. On insert, Hibernate fills the key through the generator registered as "UUID". That
 * generator yields 24 characters, which matches the RES_ID column length.
 */
package org.gardavan.domain.core;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.GenericGenerator;

/**
 * 带名称的资源，标识由 ResourceUUIDGenerator 生成
 */
@MappedSuperclass
public abstract class PropResource extends Life {

    /**
     * 资源标识
     */
    @Id
    @GenericGenerator(name = "UUID",
        strategy = "org.gardavan.domain.core.ResourceUUIDGenerator")
    @GeneratedValue(generator = "UUID")
    @Column(name = "RES_ID", length = 24)
    private String id;

    /**
     * 资源名称
     */
    @Column(name = "NAME")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
