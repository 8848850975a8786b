/*
 * Event wrapping a loaded Recapitulation for its subscribers; the reference is fixed at
 * construction and is not checked for null.
 */
package com.valsanex.ecatmini.events;

import com.valsanex.ecatmini.model.Recapitulation;

public class RecapitulationLoadedEvent {

    private final Recapitulation recapitulation;

    public RecapitulationLoadedEvent(Recapitulation recapitulation) {
        this.recapitulation = recapitulation;
    }

    public Recapitulation getRecapitulation() {
        return recapitulation;
    }
}
