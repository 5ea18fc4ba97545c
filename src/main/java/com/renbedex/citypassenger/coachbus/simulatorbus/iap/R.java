package com.renbedex.citypassenger.coachbus.simulatorbus.iap;

public final class R {
    private R() {
    }
}
