/*
 * Supplies the first value of BleViewModel's data holder: a new q seeded with a DeviceData of zero
 * readings, no cell array and a final 508. The single INSTANCE is reused for every view model.
 */
package app.ble.viewmodel;

import b.o.q;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataLiveDataFactory extends Lambda<q<DeviceData>> implements Function0<q<DeviceData>> {
    public static final DataLiveDataFactory INSTANCE;

    @Override
    public q<DeviceData> invoke() {
        q liveData = new q<>();
        liveData.a(new DeviceData(0.0F, 0.0F, null, 0, 0, 0, 0, 0, 0, 508));
        return liveData;
    }

    public DataLiveDataFactory() {
        super(0);
    }

    static {
        DataLiveDataFactory factory = new DataLiveDataFactory();
        INSTANCE = factory;
    }
}
