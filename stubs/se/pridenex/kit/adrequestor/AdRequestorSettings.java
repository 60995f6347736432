// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// settings of one ad requestor.
package se.pridenex.kit.adrequestor;

public class AdRequestorSettings {
    private String persistentId;
    private String deviceContainer;

    public void setPersistentId(String persistentId) {
        this.persistentId = persistentId;
    }

    public String getPersistentId() {
        return persistentId;
    }

    public void setDeviceContainer(String deviceContainer) {
        this.deviceContainer = deviceContainer;
    }

    public String getDeviceContainer() {
        return deviceContainer;
    }
}
