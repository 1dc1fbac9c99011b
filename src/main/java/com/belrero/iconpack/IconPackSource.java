package com.belrero.iconpack;

import java.util.List;

/**
 * Lists the icon packs that can be chosen.
 */
public interface IconPackSource {
    List<IconPackIcon> loadIconPacks(boolean includeSysImages);
}
