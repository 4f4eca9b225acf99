// Stand-in for DataFixerUpper's MapCodec: decodes one field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public interface MapCodec<A> {
    A decode(JsonObject object);

    // The getter would only serve encoding, which nothing does here.
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }
}
