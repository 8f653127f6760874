/*
 * A Gson deserializer that reports the Type it should be registered for.
 */
package com.qualelor.ecni.networking.base;

import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

public abstract class BaseDeserializer<T> implements JsonDeserializer<T> {

    public abstract  Type getType();
}
