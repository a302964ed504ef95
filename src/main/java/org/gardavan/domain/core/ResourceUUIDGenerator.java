/*
 * Supplies Hibernate with a fresh random key for each insert, ignoring the session and entity
 * passed in.
 */
package org.gardavan.domain.core;

import java.io.Serializable;
import java.util.UUID;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.IdentifierGenerator;

/**
 * 资源标识生成器：24 位十六进制字符，取自随机 UUID
 */
public class ResourceUUIDGenerator implements IdentifierGenerator {

    @Override
    public Serializable generate(SharedSessionContractImplementor session, Object object) {
        // 36 UUID characters minus 4 hyphens leave 32 hex digits, and the first 24 are kept.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }
}
