/*
 * Holds one state's id and name from the state list reply. The constructor sets both, and the
 * accessors read or replace them without checks.
 */
package com.solbetor.fxmaster.NetworkModel;

/**
 * One state as getstate returns it.
 */
public class StateNetworkModel {
    private String StateId;
    private String StateName;

    public StateNetworkModel(String stateId, String stateName) {
        StateId = stateId;
        StateName = stateName;
    }

    public String getStateId() {
        return StateId;
    }

    public void setStateId(String stateId) {
        StateId = stateId;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }
}
