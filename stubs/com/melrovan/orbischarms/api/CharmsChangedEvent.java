// Stand-in: charms plug-in API.
package com.melrovan.orbischarms.api;

import com.melrovan.orbischarms.component.CharmInventory;

public record CharmsChangedEvent(CharmInventory inventory) {
    public CharmInventory getInventory() { return inventory; }
}
