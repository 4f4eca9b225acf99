// Stand-in for DataFixerUpper's RecordCodecBuilder: decodes a JSON object field by field and hands the values on.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        MapCodec<O> record = builder.apply(new Instance<>()).field;
        return json -> record.decode(json.getAsJsonObject());
    }

    public static final class Instance<O> {
        /**
         * Takes one field only; DataFixerUpper's group takes several, and its codecs also encode.
         */
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
            return new P1<>(t1);
        }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> function) {
            return new RecordCodecBuilder<>(object -> function.apply(t1.field.decode(object)));
        }
    }
}
