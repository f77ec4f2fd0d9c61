// Stand-in: game server API.
package com.hypixel.hytale.component;

import java.util.ArrayList;
import java.util.List;

public class CommandBuffer<ECS> {
    final List<Holder<ECS>> queued = new ArrayList<>();

    public void addEntities(Holder<ECS>[] holders, AddReason reason) { queued.addAll(List.of(holders)); }
}
