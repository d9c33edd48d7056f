package unnamed;

import java.util.List;

/** Stands in for the Cast SDK's CastOptions read by CastOptionsCreator (the values are not kept: nothing here reads them). */
public class CastConfig {
    CastConfig(String receiverId, List<String> namespaces, boolean flag4, LaunchOptions launchOptions, boolean flag6,
               MediaSettings mediaSettings, boolean flag8, double volumeDelta) {
    }
}
