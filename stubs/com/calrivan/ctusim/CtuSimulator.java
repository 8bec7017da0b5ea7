/*
 * A stand-in for the trailer's CTU (telematics unit): a plain-JVM TCP server that speaks the CTU
 * frame protocol (0x12 0x01 cmd len-lo len-hi payload) to the app, holds sensor values loaded from
 * a JSON data file (stubs/ctu-simulator.json), answers requests, pushes observed values (when they
 * change, and all of them again every few seconds, within their 30-s ttl) and moves the
 * temperatures a little over time.
 */
package com.calrivan.ctusim;

import com.calrivan.smarttrailer.protobuf.AdapterErrorProtos;
import com.calrivan.smarttrailer.protobuf.EolProtos;
import com.calrivan.smarttrailer.protobuf.ReeferErrorListProtos;
import com.calrivan.smarttrailer.protobuf.ReeferPresetListProtos;
import com.calrivan.smarttrailer.protobuf.SensorIdsProtos.SensorIds;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.Sensor;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.SensorVal;
import com.calrivan.smarttrailer.protobuf.SensorValProtos.Sensors;
import com.calrivan.smarttrailer.protobuf.SetResultProtos.SetResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class CtuSimulator {

    public static final String DEFAULT_DATA_FILE = "stubs/ctu-simulator.json";
    /** CTUError.errorCode echoed for a SENSOR_CONTROL on an id the CTU does not hold (0-127 = "not active"). */
    public static final int ERROR_UNKNOWN_SENSOR = 1;
    /** CTUError.errorCode for a set on a PIN-guarded sensor without the right PIN entered before it. */
    public static final int ERROR_WRONG_PIN = 19;

    static final int STATUS_REQ_CTU_DATA = 0;
    static final int STATUS_REQ_CTU_HARDWARE = 1;
    static final int OBSERVE_REG = 2;
    static final int OBSERVE_DEREG = 3;
    static final int SENSOR_CONTROL = 4;
    static final int SENSOR_SIM_ENABLE = 5;
    static final int SENSOR_SIM_DISABLE = 6;
    static final int SENSOR_LIST = 7;

    static final int PRINT_COMMAND = 149;
    static final int PRINTER_HOURS_RANGE = 2062;
    static final int PRINTER_HISTORY_FROM = 2069;
    static final int PRINTER_HISTORY_UNTIL = 2070;

    private static final int FRAME_PAUSE_MS = 80;
    private static final int WALK_PERIOD_MS = 3000;
    private static final int WALK_STEP = 2;
    /** Every this many walk rounds all observed values are sent again, changed or not. */
    private static final int RESEND_ROUNDS = 2;

    private final int requestedPort;
    private final Map<Integer, SensorVal> values = new LinkedHashMap<>();
    private final Map<Integer, int[]> walkBounds = new LinkedHashMap<>();
    /** PIN sensor id -> its PIN; guarded sensor id -> its PIN sensor id; PIN sensor id -> PIN last entered. */
    private final Map<Integer, Integer> pins = new LinkedHashMap<>();
    private final Map<Integer, Integer> pinSensors = new LinkedHashMap<>();
    private final Map<Integer, Integer> enteredPins = new LinkedHashMap<>();
    /** Sensor id -> (value to set -> error code the CTU refuses that set with). */
    private final Map<Integer, Map<Long, Integer>> refusals = new LinkedHashMap<>();
    private final Set<Integer> observed = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Integer> refusedSets = new ConcurrentHashMap<>();
    private final BlockingQueue<Object[]> outQueue = new LinkedBlockingQueue<>();
    private final Random random = new Random();
    private final List<Thread> threads = new ArrayList<>();
    private final List<String> printLog = new ArrayList<>();
    private volatile boolean running;
    private volatile Socket client;
    private ServerSocket server;

    public CtuSimulator(int port) throws IOException {
        this(port, DEFAULT_DATA_FILE);
    }

    public CtuSimulator(int port, String dataFile) throws IOException {
        this.requestedPort = port;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            load(new Gson().fromJson(reader, JsonObject.class));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 10000;
        CtuSimulator sim = new CtuSimulator(port, args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        sim.start();
        System.out.println("CTU simulator listening on 127.0.0.1:" + sim.getPort());
        Thread.currentThread().join();
    }

    public synchronized void start() throws IOException {
        server = new ServerSocket(requestedPort, 1, InetAddress.getLoopbackAddress());
        running = true;
        startThread("ctusim-accept", this::acceptLoop);
        startThread("ctusim-writer", this::writeLoop);
        startThread("ctusim-walk", this::walkLoop);
    }

    public synchronized void stop() {
        running = false;
        closeQuietly(client);
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        for (Thread t : threads) t.interrupt();
        threads.clear();
    }

    /** Cuts the link to the connected app, as the trailer's Wi-Fi going away does; the next one is accepted. */
    public void dropClient() {
        closeQuietly(client);
    }

    /** The bound port (useful when constructed with port 0). */
    public int getPort() {
        return server.getLocalPort();
    }

    /** The current value of a sensor, or null if the CTU does not hold it. */
    public synchronized SensorVal getValue(int id) {
        return values.get(id);
    }

    /** Test-facing: sets a sensor's value (it stops drifting) and pushes it if observed. */
    public void setValue(int id, SensorVal val) {
        synchronized (this) {
            values.put(id, val);
            walkBounds.remove(id);
        }
        push(java.util.Collections.singletonList(id));
    }

    /** Test-facing: the next sets of this sensor are refused with the error code (-1: accepted again). */
    public void refuseSets(int id, int errorCode) {
        if (errorCode < 0) refusedSets.remove(id); else refusedSets.put(id, errorCode);
    }

    /** Each print command taken (sensor 149), with its mode and period, oldest first. */
    public synchronized List<String> getPrintLog() {
        return new ArrayList<>(printLog);
    }

    private void startThread(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        threads.add(t);
        t.start();
    }

    // ---- data file -------------------------------------------------------------------------

    private void load(JsonObject root) {
        for (JsonElement e : root.getAsJsonArray("sensors")) {
            JsonObject s = e.getAsJsonObject();
            int id = s.get("id").getAsInt();
            values.put(id, parseValue(s.get("type").getAsString(), s.get("value")));
            if (s.has("walk")) {
                JsonArray w = s.getAsJsonArray("walk");
                walkBounds.put(id, new int[]{w.get(0).getAsInt(), w.get(1).getAsInt()});
            }
            if (s.has("pin")) pins.put(id, s.get("pin").getAsInt());
            if (s.has("pin_sensor")) pinSensors.put(id, s.get("pin_sensor").getAsInt());
            if (s.has("refuse")) {
                Map<Long, Integer> codes = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> r : s.getAsJsonObject("refuse").entrySet()) {
                    codes.put(Long.parseLong(r.getKey()), r.getValue().getAsInt());
                }
                refusals.put(id, codes);
            }
        }
    }

    private static SensorVal parseValue(String type, JsonElement v) {
        SensorVal.Builder b = SensorVal.newBuilder();
        switch (type) {
            case "u32": return b.setU32Val(v.getAsInt()).build();
            case "s32": return b.setS32Val(v.getAsInt()).build();
            case "u64": return b.setU64Val(v.getAsLong()).build();
            case "s64": return b.setS64Val(v.getAsLong()).build();
            case "bool": return b.setBoolVal(v.getAsBoolean()).build();
            case "str": return b.setStrVal(v.getAsString()).build();
            case "eol": return b.setBlob(eol(v.getAsJsonObject()).toByteString()).build();
            case "reefer_presets": return b.setBlob(presets(v.getAsJsonObject()).toByteString()).build();
            case "reefer_errors": return b.setBlob(reeferErrors(v.getAsJsonObject()).toByteString()).build();
            default: throw new IllegalArgumentException("unknown sensor type " + type);
        }
    }

    private static EolProtos.EolGeneric eol(JsonObject o) {
        EolProtos.EolGeneric.Builder b = EolProtos.EolGeneric.newBuilder();
        for (JsonElement e : o.getAsJsonArray("devcfgs")) {
            JsonObject d = e.getAsJsonObject();
            b.addDevcfgs(EolProtos.DeviceCfgGeneric.newBuilder()
                    .setComponentID(d.get("componentID").getAsInt())
                    .setDeviceTypeId(d.get("deviceTypeId").getAsInt())
                    .setDeviceDescrId(d.get("deviceDescrId").getAsInt()));
        }
        return b.build();
    }

    private static ReeferPresetListProtos.ReeferPresetList presets(JsonObject o) {
        ReeferPresetListProtos.ReeferPresetList.Builder b = ReeferPresetListProtos.ReeferPresetList.newBuilder();
        for (JsonElement e : o.getAsJsonArray("presets")) {
            JsonObject p = e.getAsJsonObject();
            b.addPresets(ReeferPresetListProtos.ReeferPreset.newBuilder()
                    .setPresetIndex(p.get("presetIndex").getAsInt())
                    .setPresetName(p.get("presetName").getAsString()));
        }
        return b.build();
    }

    private static ReeferErrorListProtos.ReeferErrorList reeferErrors(JsonObject o) {
        ReeferErrorListProtos.ReeferErrorList.Builder b = ReeferErrorListProtos.ReeferErrorList.newBuilder();
        for (JsonElement e : o.getAsJsonArray("errorListActive")) b.addErrorListActive(reeferError(e));
        for (JsonElement e : o.getAsJsonArray("errorListPassive")) b.addErrorListPassive(reeferError(e));
        if (o.has("multipleAlarmsSupported")) b.setMultipleAlarmsSupported(o.get("multipleAlarmsSupported").getAsBoolean());
        return b.build();
    }

    private static ReeferErrorListProtos.ReeferError reeferError(JsonElement e) {
        JsonObject r = e.getAsJsonObject();
        return ReeferErrorListProtos.ReeferError.newBuilder()
                .setErrorCode(r.get("errorCode").getAsInt())
                .setErrorLevel(r.get("errorLevel").getAsInt()).build();
    }

    // ---- connection ------------------------------------------------------------------------

    private void acceptLoop() {
        while (running) {
            try (Socket s = server.accept()) {
                s.setTcpNoDelay(true);
                observed.clear();
                outQueue.clear();
                client = s;
                readLoop(s);
            } catch (IOException e) {
                // client gone or server closed: accept the next one while running
            } finally {
                client = null;
            }
        }
    }

    private void readLoop(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        byte[] header = new byte[5];
        while (running) {
            in.readFully(header);
            if (header[0] != 0x12 || header[1] != 0x01) {
                throw new IOException("bad frame header");
            }
            byte[] payload = new byte[(header[3] & 0xFF) | (header[4] & 0xFF) << 8];
            in.readFully(payload);
            handle(s, header[2] & 0xFF, payload);
        }
    }

    private void handle(Socket s, int cmd, byte[] payload) throws IOException {
        switch (cmd) {
            case STATUS_REQ_CTU_DATA:
            case STATUS_REQ_CTU_HARDWARE:
                send(s, cmd, sensors(SensorIds.parseFrom(payload).getSensorIdList()).toByteArray());
                break;
            case OBSERVE_REG: {
                List<Integer> ids = SensorIds.parseFrom(payload).getSensorIdList();
                observed.clear();
                observed.addAll(ids);
                send(s, OBSERVE_REG, new byte[0]);
                SensorIds.Builder list = SensorIds.newBuilder();
                synchronized (this) {
                    list.addAllSensorId(values.keySet());
                }
                send(s, SENSOR_LIST, list.build().toByteArray());
                push(ids);
                break;
            }
            case OBSERVE_DEREG:
                observed.clear();
                send(s, cmd, new byte[0]);
                break;
            case SENSOR_CONTROL:
                sensorControl(s, Sensors.parseFrom(payload));
                break;
            case SENSOR_SIM_ENABLE:
            case SENSOR_SIM_DISABLE:
                send(s, cmd, new byte[0]);
                break;
            default:
                break;
        }
    }

    private void sensorControl(Socket s, Sensors request) {
        Sensors.Builder echo = Sensors.newBuilder();
        List<Integer> changed = new ArrayList<>();
        synchronized (this) {
            for (Sensor sensor : request.getSensorList()) {
                int id = sensor.getSensorID();
                SensorVal val = sensor.getVal();
                Integer refused = refusal(id, val);
                if (pins.containsKey(id)) {
                    // A PIN is taken and kept for the next guarded set; the PIN sensor's value stays.
                    enteredPins.put(id, val.getU32Val());
                } else if (refused != null) {
                    val = val.toBuilder().setError(AdapterErrorProtos.CTUError.newBuilder()
                            .setErrorCode(refused)).build();
                } else if (values.containsKey(id)) {
                    if (!val.equals(values.put(id, val))) changed.add(id);
                    if (id == PRINT_COMMAND) logPrint(val.getU32Val());
                } else {
                    val = val.toBuilder().setError(AdapterErrorProtos.CTUError.newBuilder()
                            .setErrorCode(ERROR_UNKNOWN_SENSOR)).build();
                }
                echo.addSensor(Sensor.newBuilder().setSensorID(id).setVal(val));
            }
        }
        send(s, SENSOR_CONTROL, SetResult.newBuilder().setSetSensorsResult(echo).build().toByteArray());
        push(changed);
    }

    /**
     * The error code a set is refused with, or null: a guarded sensor needs its PIN entered just
     * before (each PIN serves one set), and the data file may refuse some values of a sensor.
     */
    private Integer refusal(int id, SensorVal val) {
        Integer pinSensor = pinSensors.get(id);
        if (pinSensor != null && !pins.get(pinSensor).equals(enteredPins.remove(pinSensor))) {
            return ERROR_WRONG_PIN;
        }
        if (refusedSets.containsKey(id)) {
            return refusedSets.get(id);
        }
        Map<Long, Integer> codes = refusals.get(id);
        long v = val.hasU32Val() ? val.getU32Val() : val.hasS32Val() ? val.getS32Val()
                : val.hasU64Val() ? val.getU64Val() : val.getS64Val();
        return codes == null ? null : codes.get(v);
    }

    /** Mode 0 prints the current temperatures, 1 the report over the hours range, 2 the history period. */
    private void logPrint(int mode) {
        String entry;
        if (mode == 0) {
            entry = "print mode=0 current temperatures";
        } else if (mode == 1) {
            entry = "print mode=1 report last=" + values.get(PRINTER_HOURS_RANGE).getU32Val() + "h";
        } else {
            entry = "print mode=" + mode + " history from=" + values.get(PRINTER_HISTORY_FROM).getU64Val()
                    + " until=" + values.get(PRINTER_HISTORY_UNTIL).getU64Val();
        }
        printLog.add(entry);
        System.out.println("CTU simulator: " + entry);
    }

    /** Values of the given ids; an id the CTU does not hold gets an error value. */
    private synchronized Sensors sensors(Collection<Integer> ids) {
        Sensors.Builder b = Sensors.newBuilder().setTimeSec(System.currentTimeMillis() / 1000);
        for (int id : ids) {
            SensorVal val = values.get(id);
            if (val == null) {
                val = SensorVal.newBuilder().setError(AdapterErrorProtos.CTUError.newBuilder()
                        .setErrorCode(ERROR_UNKNOWN_SENSOR)).build();
            }
            b.addSensor(Sensor.newBuilder().setSensorID(id).setVal(val));
        }
        return b.build();
    }

    /** Pushes an unsolicited cmd-0 Sensors frame with those of the ids that are observed and held. */
    private void push(Collection<Integer> ids) {
        Socket s = client;
        List<Integer> toSend = new ArrayList<>();
        synchronized (this) {
            for (int id : ids) {
                if (observed.contains(id) && values.containsKey(id)) toSend.add(id);
            }
        }
        if (s != null && !toSend.isEmpty()) {
            send(s, STATUS_REQ_CTU_DATA, sensors(toSend).toByteArray());
        }
    }

    private void send(Socket s, int cmd, byte[] payload) {
        byte[] frame = new byte[5 + payload.length];
        frame[0] = 0x12;
        frame[1] = 0x01;
        frame[2] = (byte) cmd;
        frame[3] = (byte) payload.length;
        frame[4] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, frame, 5, payload.length);
        outQueue.add(new Object[]{s, frame});
    }

    /** The single writer: each frame in one write + flush, with a pause so frames arrive as separate bursts. */
    private void writeLoop() {
        while (running) {
            try {
                Object[] item = outQueue.poll(500, TimeUnit.MILLISECONDS);
                if (item == null || item[0] != client) continue;
                OutputStream out = ((Socket) item[0]).getOutputStream();
                out.write((byte[]) item[1]);
                out.flush();
                Thread.sleep(FRAME_PAUSE_MS);
            } catch (InterruptedException e) {
                return;
            } catch (IOException e) {
                closeQuietly(client);
            }
        }
    }

    /**
     * Every few seconds moves each temperature with "walk" bounds by a small random step; every
     * RESEND_ROUNDS rounds pushes all observed values, as a CTU sends steady values again.
     */
    private void walkLoop() {
        for (int round = 1; running; round++) {
            try {
                Thread.sleep(WALK_PERIOD_MS);
            } catch (InterruptedException e) {
                return;
            }
            List<Integer> changed = new ArrayList<>();
            synchronized (this) {
                for (Map.Entry<Integer, int[]> w : walkBounds.entrySet()) {
                    int old = values.get(w.getKey()).getS32Val();
                    int next = Math.max(w.getValue()[0], Math.min(w.getValue()[1],
                            old + random.nextInt(2 * WALK_STEP + 1) - WALK_STEP));
                    if (next != old) {
                        values.put(w.getKey(), SensorVal.newBuilder().setS32Val(next).build());
                        changed.add(w.getKey());
                    }
                }
            }
            push(round % RESEND_ROUNDS == 0 ? new ArrayList<>(observed) : changed);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            if (s != null) s.close();
        } catch (IOException ignored) {
        }
    }
}
