/*
 * Holds a shipment tracking answer: business and shipper ids, a success flag, a logistic code, a
 * state string and a list of Traces, each pairing an accept time with an accept station. Field
 * names keep their leading capitals, and the boolean getter is isSuccess rather than getSuccess.
 */
package com.zallato.shop.model;

import java.util.List;

public class LogisticsDetail {

    private String EBusinessID;
    private String ShipperCode;
    private boolean Success;
    private String LogisticCode;
    private String State;
    /**
     * The field shares its name with its element type; Java keeps them apart because one is a
     * variable and the other a type.
     */
    private List<Traces> Traces;

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public List<Traces> getTraces() {
        return Traces;
    }

    public void setTraces(List<Traces> Traces) {
        this.Traces = Traces;
    }


    /**
     * Static nested, unlike Category's Sub_cate_list, so a Traces can be created without any
     * enclosing LogisticsDetail.
     */
    public static class Traces {

        private String AcceptTime;
        private String AcceptStation;

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

    }

    /**
     * Traces does not override toString, so each trace in the list prints as its class name and
     * hash code rather than its fields.
     */
    @Override
    public String toString() {
        return "LogisticsDetail{" +
                "EBusinessID='" + EBusinessID + '\'' +
                ", ShipperCode='" + ShipperCode + '\'' +
                ", Success=" + Success +
                ", LogisticCode='" + LogisticCode + '\'' +
                ", State='" + State + '\'' +
                ", Traces=" + Traces +
                '}';
    }
}
