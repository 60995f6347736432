// Stand-in for the survey SDK de.peltezo.lib (its internals are not served): the service interface
// PeltezoServiceImpl implements.
package de.peltezo.lib.services;

import de.peltezo.lib.model.MeasurePoint;

public interface PeltezoService {
    String checkMemberInvitation() throws Exception;

    void sendMeasurePoint(MeasurePoint mp);
}
