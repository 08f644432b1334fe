/*
 * Supplies the first value of BleViewModel's status holder, seeded with "Bluetooth Not Connected";
 * the notify callback later passes "Bluetooth Connected" to that same object.
 */
package app.ble.viewmodel;

import b.o.q;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusLiveDataFactory extends Lambda<q<String>> implements Function0<q<String>> {
    public static final StatusLiveDataFactory INSTANCE;

    @Override
    public q<String> invoke() {
        q liveData = new q<>();
        liveData.a("Bluetooth Not Connected");
        return liveData;
    }

    public StatusLiveDataFactory() {
        super(0);
    }

    static {
        StatusLiveDataFactory factory = new StatusLiveDataFactory();
        INSTANCE = factory;
    }
}
