// Stand-in: game server API.
package com.hypixel.hytale.component.query;

import com.hypixel.hytale.component.Holder;
import java.util.Arrays;

public interface Query<ECS> {
    boolean test(Holder<ECS> holder);

    @SafeVarargs
    static <ECS> Query<ECS> and(Query<ECS>... queries) { return holder -> Arrays.stream(queries).allMatch(q -> q.test(holder)); }

    static <ECS> Query<ECS> not(Query<ECS> query) { return holder -> !query.test(holder); }
}
