// Stand-in for DataFixerUpper's Codec: decodes a value from gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return object -> {
            if (!object.has(name)) throw new IllegalArgumentException("No key " + name + " in " + object);
            return decode(object.get(name));
        };
    }
}
