package app.ble.viewmodel;

/**
 * One reply of the battery: pack voltage (V), current (A), the 16 cell voltages (V), state of
 * charge (%), temperature (°C), state code, state of health (%), cycle count and full capacity (Ah).
 */
public final class DeviceData {
    public final float voltage;
    public final float current;
    public final float[] cellVoltages;
    public final int soc;
    public final int temperature;
    public final int status;
    public final int soh;
    public final int cycles;
    public final int capacity;

    public DeviceData(float voltage, float current, float[] cellVoltages, int soc, int temperature, int status, int soh,
            int cycles, int capacity) {
        this.voltage = voltage;
        this.current = current;
        this.cellVoltages = cellVoltages;
        this.soc = soc;
        this.temperature = temperature;
        this.status = status;
        this.soh = soh;
        this.cycles = cycles;
        this.capacity = capacity;
    }

    /**
     * Bit i of mask set gives parameter i its default: 16 zero cells for cellVoltages, zero for the
     * others.
     */
    public DeviceData(float voltage, float current, float[] cellVoltages, int soc, int temperature, int status, int soh,
            int cycles, int capacity, int mask) {
        this((mask & 1) != 0 ? 0.0F : voltage, (mask & 2) != 0 ? 0.0F : current,
                (mask & 4) != 0 ? new float[16] : cellVoltages, (mask & 8) != 0 ? 0 : soc, (mask & 16) != 0 ? 0 : temperature,
                (mask & 32) != 0 ? 0 : status, (mask & 64) != 0 ? 0 : soh, (mask & 128) != 0 ? 0 : cycles,
                (mask & 256) != 0 ? 0 : capacity);
    }
}
