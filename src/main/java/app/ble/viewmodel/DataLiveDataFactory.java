package app.ble.viewmodel;

import b.o.q;

import e.i.b.g;

public final class DataLiveDataFactory extends g implements e.i.a.a_2<q<DeviceData>> {
    public static final DataLiveDataFactory INSTANCE;

    /**
     * BleViewModel's lazy holder calls this once. The new q starts out holding a DeviceData built
     * from zero values.
     */
    @Override
    public Object a() {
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
