// Stand-in: game server API.
package com.hypixel.hytale.component;

import java.util.*;

public class CommandBuffer<ECS> extends ArrayList<Holder<ECS>> {
    public void addEntities(Holder<ECS>[] holders, AddReason reason) { addAll(List.of(holders)); }
}
