package com.dalletec.UtilLib;

import java.util.Map;

/**
 * Base class for all tokens, each bound to a field name.
 */
abstract class Token {

    protected final String fieldName;

    /**
     * The field name is fixed at construction; subclasses read it through fieldName.
     */
    Token(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * value that's represented by this token
     *
     * @param object object
     * @return value for this token
     */
    public abstract Object value(Object object);

    /**
     * @param curVal current value of field associated to token
     * @return true == if the value represented by this token is associated to curVal
     */
    public abstract boolean accept(String s, Object curVal);

    /**
     * Receives the field entry together with its current value, the same pair that accept tests.
     */
    public abstract void update(Map.Entry<String, Object> field, Object curVal);
}
