/*
 * Registers a heartbeat plugin with a broker as a recurring job fired by the EverySecond trigger
 * and run only when the Content, Playing and CallCountDividableBy(30) conditions are all met.
 */
package de.cyletra.vp2gen;

import de.cyletra.vp2gen.broker.condition.CallCountDividableBy;
import de.cyletra.vp2gen.broker.condition.Content;
import de.cyletra.vp2gen.broker.condition.Playing;
import de.cyletra.vp2gen.broker.trigger.EverySecond;
import de.cyletra.vp2gen.plugin.AbstractPlugin;

public class DefaultPluginFactory {

    private DefaultPluginFactory() {
    }

    public static void registerHeartbeatPlugin(PluginBroker brokerImpl, AbstractPlugin heartbeatPlugin) {
        brokerImpl.schedule(heartbeatPlugin)
                .recurring()
                .on(new EverySecond())
                .onlyIf(new Content(), new Playing(), new CallCountDividableBy(30));
    }

}
