/*
 * A minimal ParameterizedType that GsonUtils uses to describe generic targets such as List<T> to
 * Gson. It returns the raw class and the given argument array as they are. Its owner type is null,
 * as for a top-level class.
 */
package com.zallato.shop.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ParameterizedTypeImpl implements ParameterizedType {
    final Type[] typeArguments;
    final Class rawType;

    ParameterizedTypeImpl(final Class rawType, final Type[] typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
