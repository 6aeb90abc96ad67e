/*
 * One-method contract turning a plain string into another string, allowed to throw any Exception.
 */
package com.talvario.mobilesdk.core.internal;

public interface StringTransform {
    String transform(String plainText) throws Exception;
}
