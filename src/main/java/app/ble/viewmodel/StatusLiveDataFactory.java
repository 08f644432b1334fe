package app.ble.viewmodel;

import b.o.q;

import e.i.b.g;

public final class StatusLiveDataFactory extends g implements e.i.a.a_2<q<String>> {
    public static final StatusLiveDataFactory INSTANCE;

    /**
     * Each call makes a fresh q. Since the lazy holder calls it once, the status always starts as
     * the not-connected text.
     */
    @Override
    public Object a() {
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
