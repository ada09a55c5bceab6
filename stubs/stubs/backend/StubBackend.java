/*
 * Stand-in for the app's REST backend (app.api.BackendApi, ".../employee-api/v1/"), which can't be had.
 * A small in-memory server on a free loopback port, seeded from backend.json beside this file. It serves
 * exactly the endpoints BackendApi declares, with the JSON names of the vo classes, RFC 3339 times, errors
 * as {"message", "errors": {field: [text]}} and X-Page-* headers on lists. Login hands out a token that
 * every other call must send as X-Api-Token (401 otherwise). Tests read and change the state through
 * the public fields; reports holds every report request received.
 */
package stubs.backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubBackend implements Closeable {

    public static final Path DATA_FILE = Paths.get("stubs", "stubs", "backend", "backend.json");
    private static final String BASE_PATH = "/employee-api/v1/";
    private static final int DEFAULT_PER_PAGE = 20;
    private static final DateTimeFormatter TIME_OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final DateTimeFormatter TIME_IN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss][.SSS][XXX][XX]");

    /** Order states; code is what the config lists and the order filter's "status" sends. */
    public enum Status {
        created(1, "待加油"), unpaid(2, "待支付"), succeed(3, "加油成功"), canceled(4, "已取消"),
        refund_auditing(5, "退款审核中"), refunded(6, "已退款");

        public final int code;
        public final String title;

        Status(int code, String title) {
            this.code = code;
            this.title = title;
        }
    }

    public enum RefundStatus {
        auditing("待审核"), refunded("已退款"), rejected("已驳回");

        public final String title;

        RefundStatus(String title) {
            this.title = title;
        }
    }

    public static final class Data {
        public List<Employee> employees;
        @Json(name = "supplier_types") public List<SupplierType> supplierTypes;
        public List<Station> stations;
        @Json(name = "e_cards") public List<ECard> eCards;
        public List<Order> orders;
        public List<Handover> handovers;
        public List<Recharge> recharges = new ArrayList<>();
        /** A recharge completes (and reaches the card's balance) this long after it was made. */
        @Json(name = "recharge_seconds") public int rechargeSeconds;
        public Config config;
        public Map<String, String> pages;
        public Version version;
    }

    public static final class Employee {
        @Json(name = "employee_uuid") public String uuid;
        public String name;
        public String phone;
        public String password;
        @Json(name = "gas_station_uuids") public List<String> stationUuids;
    }

    public static final class SupplierType {
        public int code;
        public String key;
        public String name;
    }

    public static final class Station {
        @Json(name = "gas_station_uuid") public String uuid;
        public String name;
        @Json(name = "supplier_type") public int supplierType;
        @Json(name = "area_code") public String areaCode;
        @Json(name = "area_full_name") public String areaFullName;
        public String address;
        @Json(name = "full_address") public String fullAddress;
        public String email;
        @Json(name = "oil_guns") public List<OilGun> oilGuns;
        @Json(name = "fuel_cards") public List<Card> cards;
    }

    public static final class OilGun {
        @Json(name = "oil_gun_no") public int no;
        @Json(name = "fuel_dispenser_no") public Integer dispenserNo;
        @Json(name = "oil_type") public int oilType;
        @Json(name = "oil_type_name") public String oilTypeName;
        @Json(name = "oil_type_group_name") public String groupName;
        @Json(name = "oil_price") public int price;
        @Json(name = "oil_discount_price") public int discountPrice;
    }

    public static final class Card {
        @Json(name = "card_number") public String number;
        @Json(name = "supplier_type_key") public String supplierKey;
        public int balance;
        @Json(name = "earmark_balance") public int earmarkBalance;
        @Json(name = "reward_balance") public int rewardBalance;
        @Json(name = "reward_earmark_balance") public int rewardEarmarkBalance;
        @Json(name = "last_sync_time") public Instant lastSyncTime;
        @Json(name = "can_use") public boolean canUse;
    }

    public static final class ECard {
        @Json(name = "e_card_uuid") public String uuid;
        @Json(name = "driver_name") public String driverName;
        @Json(name = "driver_phone") public String driverPhone;
        @Json(name = "balance_cash") public int balanceCash;
    }

    public static final class Order {
        @Json(name = "refuel_uuid") public String uuid;
        @Json(name = "gas_station_uuid") public String stationUuid;
        @Json(name = "e_card_uuid") public String eCardUuid;
        /** The driver's token for this order; when GET order sends e_card_refuel_token, it must match. */
        @Json(name = "e_card_refuel_token") public String refuelToken;
        @Json(name = "fuel_card_number") public String cardNumber;
        public Status status;
        @Json(name = "is_confirmed") public boolean confirmed;
        /** Paid orders of this kind are confirmed through the channel token the driver scans. */
        @Json(name = "uses_channel_token") public boolean usesChannelToken;
        @Json(name = "channel_token") public String channelToken;
        @Json(name = "oil_gun_no") public Integer oilGunNo;
        @Json(name = "oil_type") public Integer oilType;
        @Json(name = "oil_type_name") public String oilTypeName;
        @Json(name = "oil_price") public Integer oilPrice;
        @Json(name = "oil_discount_price") public Integer oilDiscountPrice;
        public Integer amount;
        @Json(name = "oil_volume") public Integer oilVolume;
        @Json(name = "pay_amount") public Integer payAmount;
        @Json(name = "create_time") public Instant createTime;
        @Json(name = "pay_time") public Instant payTime;
        @Json(name = "cancel_time") public Instant cancelTime;
        @Json(name = "refund_time") public Instant refundTime;
        @Json(name = "print_time") public Instant printTime;
        @Json(name = "refund_orders") public List<Refund> refunds = new ArrayList<>();
    }

    public static final class Refund {
        @Json(name = "refund_uuid") public String uuid;
        @Json(name = "type_name") public String typeName;
        public Integer amount;
        public String reason;
        public String description;
        public String remark;
        public RefundStatus status;
        @Json(name = "audit_reason") public String auditReason;
        @Json(name = "audit_description") public String auditDescription;
        @Json(name = "create_time") public Instant createTime;
        @Json(name = "refund_time") public Instant refundTime;
    }

    public static final class Recharge {
        @Json(name = "fuel_card_order_uuid") public String uuid;
        @Json(name = "gas_station_uuid") public String stationUuid;
        @Json(name = "employee_uuid") public String employeeUuid;
        @Json(name = "fuel_card_number") public String cardNumber;
        @Json(name = "e_card_order_refuel_uuid") public String orderUuid;
        @Json(name = "e_card_uuid") public String eCardUuid;
        public int amount;
        @Json(name = "reward_amount") public int rewardAmount;
        @Json(name = "create_time") public Instant createTime;
        @Json(name = "complete_time") public Instant completeTime;
    }

    public static final class Handover {
        @Json(name = "handover_uuid") public String uuid;
        @Json(name = "gas_station_uuid") public String stationUuid;
        @Json(name = "employee_uuid") public String employeeUuid;
        @Json(name = "from_time") public Instant fromTime;
        @Json(name = "to_time") public Instant toTime;
        public String remark;
    }

    public static final class Config {
        @Json(name = "e_card_order_refuel_refund_reject_reasons") public List<String> reasons;
        @Json(name = "service_hotline") public String serviceHotline;
        @Json(name = "service_agreement_url") public String serviceAgreementUrl;
        @Json(name = "privacy_policy_url") public String privacyPolicyUrl;
        @Json(name = "driver_invite_url") public String driverInviteUrl;
        @Json(name = "e_card_order_request_interval") public int requestInterval;
    }

    public static final class Version {
        @Json(name = "os_name") public String osName;
        @Json(name = "version_code") public int versionCode;
        @Json(name = "version_name") public String versionName;
        /** Apps below this version code must upgrade. */
        @Json(name = "min_version_code") public int minVersionCode;
        @Json(name = "download_url") public String downloadUrl;
        public String message;
    }

    /** One received POST .../e-card-refuel-order-reports/send. */
    public static final class Report {
        public final String stationUuid;
        public final String email;
        public final Instant fromPayTime;
        public final Instant toPayTime;

        Report(String stationUuid, String email, Instant fromPayTime, Instant toPayTime) {
            this.stationUuid = stationUuid;
            this.email = email;
            this.fromPayTime = fromPayTime;
            this.toPayTime = toPayTime;
        }
    }

    public final Data data;
    /** Login tokens handed out and not yet dropped, to the employee they stand for. */
    public final Map<String, Employee> tokens = new HashMap<>();
    public final List<Report> reports = new ArrayList<>();

    private final Moshi moshi = new Moshi.Builder().add(Instant.class, new TimeAdapter().nullSafe()).build();
    private final MockWebServer server = new MockWebServer();

    private StubBackend(String dataJson) throws IOException {
        data = moshi.adapter(Data.class).fromJson(dataJson);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (StubBackend.this) {
                    try {
                        return handle(new Call(request));
                    } catch (ApiError e) {
                        Map<String, Object> body = new LinkedHashMap<>();
                        body.put("message", e.getMessage());
                        if (e.field != null) {
                            body.put("errors", Collections.singletonMap(e.field, Collections.singletonList(e.getMessage())));
                        }
                        return json(e.code, body);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        return json(500, Collections.singletonMap("message", String.valueOf(e)));
                    }
                }
            }
        });
    }

    /** Starts on a free loopback port with the state seeded from DATA_FILE (relative to the project root). */
    public static StubBackend start() throws IOException {
        return start(DATA_FILE);
    }

    public static StubBackend start(Path dataFile) throws IOException {
        StubBackend backend = new StubBackend(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        backend.server.start(InetAddress.getLoopbackAddress(), 0);
        return backend;
    }

    /** The base URL in the form BackendApi takes, ".../employee-api/v1/". */
    public String baseUrl() {
        return server.url(BASE_PATH).toString();
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    // ---- routing

    private MockResponse handle(Call c) {
        completeRecharges();
        if (c.is("POST login-tokens")) return ok(login(c));
        if (c.is("GET configs")) return ok(config());
        if (c.is("GET version")) return ok(version(c));
        if (c.is("GET pages/*") && data.pages.containsKey(c.arg(0))) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(data.pages.get(c.arg(0)));
        }

        String token = c.request.getHeader("X-Api-Token");
        Employee me = token == null ? null : tokens.get(token);
        if (me == null) throw new ApiError(401, "登录已失效，请重新登录", null);
        if (c.is("DELETE login-tokens")) {
            tokens.remove(token);
            return ok(Collections.emptyMap());
        }
        if (c.is("GET employees/me")) return ok(json(me));
        if (c.is("GET gas-stations/supplier-types")) return ok(map(data.supplierTypes, this::json));
        if (c.is("GET gas-stations")) return ok(map(stations(me, c), this::json));
        if (c.path.size() < 2 || !c.path.get(0).equals("gas-stations")) throw notFound("接口不存在");

        Station st = station(me, c.path.get(1));
        if (c.is("GET gas-stations/*")) return ok(json(st));
        if (c.is("PUT gas-stations/*")) return ok(json(updateStation(st, c)));
        if (c.is("GET gas-stations/*/fuel-cards")) return ok(map(st.cards, card -> json(st, card)));
        if (c.is("GET gas-stations/*/handovers")) return page(c, handovers(st), this::json);
        if (c.is("POST gas-stations/*/handovers")) return ok(json(createHandover(st, me, c)));
        if (c.is("GET gas-stations/*/handover-preview")) return ok(handoverPreview(st, me));
        if (c.is("GET gas-stations/*/handovers/*")) return ok(json(handover(st, c.arg(1))));
        if (c.is("GET gas-stations/*/handovers/*/e-card-refuel-orders")) {
            Handover h = handover(st, c.arg(1));
            return ok(map(handoverOrders(st, h.fromTime, h.toTime), this::json));
        }
        if (c.is("GET gas-stations/*/e-card-refuel-orders")) return page(c, orders(st, c), this::json);
        if (c.is("POST gas-stations/*/e-card-refuel-orders")) return ok(json(createOrder(st, c)));
        if (c.is("GET gas-stations/*/fuel-card-orders")) return page(c, recharges(st, c), this::json);
        if (c.is("GET gas-stations/*/stats/e-card-refuel-orders")) return ok(refuelStats(st, c));
        if (c.is("GET gas-stations/*/stats/fuel-cards/daily")) return ok(cardStats(st, c, false));
        if (c.is("GET gas-stations/*/stats/fuel-cards/monthly")) return ok(cardStats(st, c, true));
        if (c.is("POST gas-stations/*/e-card-refuel-order-reports/send")) return ok(sendReport(st, c));
        if (c.path.size() < 4 || !c.path.get(2).equals("e-card-refuel-orders")) throw notFound("接口不存在");

        Order o = order(st, c.path.get(3));
        if (c.is("GET gas-stations/*/e-card-refuel-orders/*")) {
            String refuelToken = c.query("e_card_refuel_token");
            if (refuelToken != null && !refuelToken.equals(o.refuelToken)) throw notFound("订单不存在");
            return ok(json(o));
        }
        if (c.is("PATCH gas-stations/*/e-card-refuel-orders/*/amount")) return ok(json(enterAmount(st, o, c)));
        if (c.is("PATCH gas-stations/*/e-card-refuel-orders/*/pay")) return ok(json(pay(o, c)));
        if (c.is("PATCH gas-stations/*/e-card-refuel-orders/*/confirm")) return ok(json(confirm(st, o, c)));
        if (c.is("PATCH gas-stations/*/e-card-refuel-orders/*/cancel")) return ok(json(cancel(o)));
        if (c.is("PATCH gas-stations/*/e-card-refuel-orders/*/print")) return ok(json(print(o)));
        if (c.is("POST gas-stations/*/e-card-refuel-orders/*/fuel-card-orders")) return ok(json(recharge(st, o, me, c)));
        if (c.is("GET gas-stations/*/e-card-refuel-orders/*/channel-token")) return ok(channelToken(o));
        if (c.is("PATCH gas-stations/*/e-card-refuel-orders/*/refund-orders/*/audit")) return ok(json(o, audit(o, c)));
        throw notFound("接口不存在");
    }

    // ---- account, config, version

    private Map<String, Object> login(Call c) {
        String account = c.field("account");
        String password = c.field("password");
        if (blank(account)) throw invalid("account", "请输入手机号");
        if (blank(password)) throw invalid("password", "请输入密码");
        Employee employee = data.employees.stream()
                .filter(e -> e.phone.equals(account) && e.password.equals(password))
                .findFirst().orElseThrow(() -> refused("手机号或密码错误"));
        String token = UUID.randomUUID().toString();
        tokens.put(token, employee);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("user", json(employee));
        return m;
    }

    private Map<String, Object> config() {
        Config cf = data.config;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("e_card_order_refuel_statuses", Arrays.stream(Status.values()).map(s -> {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("code", s.code);
            status.put("name", s.title);
            return status;
        }).collect(Collectors.toList()));
        m.put("e_card_order_refuel_refund_reject_reasons", cf.reasons);
        m.put("service_hotline", cf.serviceHotline);
        m.put("service_agreement_url", url(cf.serviceAgreementUrl));
        m.put("privacy_policy_url", url(cf.privacyPolicyUrl));
        m.put("driver_invite_url", url(cf.driverInviteUrl));
        m.put("e_card_order_request_interval", cf.requestInterval);
        return m;
    }

    private Map<String, Object> version(Call c) {
        Version v = data.version;
        Integer code = c.intQuery("version_code");
        if (!v.osName.equalsIgnoreCase(c.query("os_name"))) throw invalid("os_name", "不支持的系统");
        if (code == null) throw invalid("version_code", "缺少版本号");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("has_new_version", code < v.versionCode);
        m.put("is_force_upgrade", code < v.minVersionCode);
        m.put("version_code", v.versionCode);
        m.put("version_name", v.versionName);
        m.put("download_url", url(v.downloadUrl));
        m.put("message", v.message);
        return m;
    }

    // ---- stations and cards

    private List<Station> stations(Employee me, Call c) {
        String name = c.query("name");
        Integer type = c.intQuery("supplier_type");
        return data.stations.stream()
                .filter(s -> me.stationUuids.contains(s.uuid))
                .filter(s -> blank(name) || s.name.contains(name))
                .filter(s -> type == null || s.supplierType == type)
                .collect(Collectors.toList());
    }

    private Station station(Employee me, String uuid) {
        if (!me.stationUuids.contains(uuid)) throw notFound("加油站不存在");
        return stationOf(uuid);
    }

    private Station stationOf(String uuid) {
        return data.stations.stream().filter(s -> s.uuid.equals(uuid)).findFirst().orElseThrow(() -> notFound("加油站不存在"));
    }

    private Station updateStation(Station st, Call c) {
        String email = c.field("email");
        if (!blank(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "邮箱格式不正确");
        st.email = blank(email) ? null : email.trim();
        return st;
    }

    private static Card card(Station st, String number) {
        return number == null ? null : st.cards.stream().filter(card -> card.number.equals(number)).findFirst().orElse(null);
    }

    private ECard eCard(String uuid) {
        return data.eCards.stream().filter(e -> e.uuid.equals(uuid)).findFirst().orElse(null);
    }

    private String supplierName(String key) {
        return data.supplierTypes.stream().filter(t -> t.key.equals(key)).map(t -> t.name).findFirst().orElse(key);
    }

    // ---- orders

    private List<Order> orders(Station st, Call c) {
        Boolean canConfirm = c.boolQuery("can_confirm");
        Boolean canAuditRefund = c.boolQuery("can_audit_refund");
        String refuelUuid = c.query("refuel_uuid");
        Instant from = c.timeQuery("from_time");
        Instant to = c.timeQuery("to_time");
        Integer status = c.intQuery("status");
        String cardNumber = c.query("fuel_card_number");
        return data.orders.stream()
                .filter(o -> o.stationUuid.equals(st.uuid))
                .filter(o -> canConfirm == null || canConfirm(o) == canConfirm)
                .filter(o -> canAuditRefund == null || (auditingRefund(o) != null) == canAuditRefund)
                .filter(o -> blank(refuelUuid) || o.uuid.toLowerCase().contains(refuelUuid.trim().toLowerCase()))
                .filter(o -> within(o.createTime, from, to))
                .filter(o -> status == null || o.status.code == status)
                .filter(o -> blank(cardNumber) || cardNumber.equals(o.cardNumber))
                .sorted(Comparator.comparing((Order o) -> o.createTime).reversed())
                .collect(Collectors.toList());
    }

    private Order order(Station st, String uuid) {
        return data.orders.stream().filter(o -> o.uuid.equals(uuid) && o.stationUuid.equals(st.uuid))
                .findFirst().orElseThrow(() -> notFound("订单不存在"));
    }

    private Order createOrder(Station st, Call c) {
        ECard e = eCard(c.field("e_card_uuid"));
        if (e == null) throw invalid("e_card_uuid", "电子油卡不存在");
        String cardNumber = c.field("fuel_card_number");
        if (!blank(cardNumber) && card(st, cardNumber) == null) throw invalid("fuel_card_number", "油卡不存在");
        Order o = new Order();
        o.uuid = "RF" + newId();
        o.stationUuid = st.uuid;
        o.eCardUuid = e.uuid;
        o.refuelToken = "ERT-" + newId();
        o.cardNumber = blank(cardNumber) ? null : cardNumber;
        o.status = Status.created;
        o.createTime = now();
        data.orders.add(o);
        return o;
    }

    private Order enterAmount(Station st, Order o, Call c) {
        if (o.status != Status.created) throw refused("订单当前不能录入金额");
        Integer gunNo = c.intField("oil_gun_no");
        Integer oilType = c.intField("oil_type");
        Integer amount = c.intField("amount");
        OilGun gun = st.oilGuns.stream().filter(g -> gunNo != null && g.no == gunNo).findFirst()
                .orElseThrow(() -> invalid("oil_gun_no", "油枪不存在"));
        if (oilType == null || oilType != gun.oilType) throw invalid("oil_type", "油品与油枪不符");
        if (amount == null || amount <= 0) throw invalid("amount", "请输入加油金额");
        o.oilGunNo = gun.no;
        o.oilType = gun.oilType;
        o.oilTypeName = gun.oilTypeName;
        o.oilPrice = gun.price;
        o.oilDiscountPrice = gun.discountPrice;
        o.amount = amount;
        o.oilVolume = (int) Math.round(amount * 1000.0 / gun.price);
        o.payAmount = amount - (int) Math.round(o.oilVolume * gun.discountPrice / 1000.0);
        o.status = Status.unpaid;
        return o;
    }

    private Order pay(Order o, Call c) {
        if (o.status != Status.unpaid) throw refused("订单当前不能支付");
        Integer payAmount = c.intField("pay_amount");
        if (!Objects.equals(payAmount, o.payAmount)) throw invalid("pay_amount", "支付金额与订单不符");
        ECard e = eCard(o.eCardUuid);
        if (e.balanceCash < payAmount) throw refused("电子油卡余额不足");
        e.balanceCash -= payAmount;
        o.status = Status.succeed;
        o.payTime = now();
        return o;
    }

    private Order confirm(Station st, Order o, Call c) {
        if (!canConfirm(o)) throw refused("订单当前不能确认");
        String cardNumber = c.field("fuel_card_number");
        if (!blank(cardNumber)) {
            if (card(st, cardNumber) == null) throw invalid("fuel_card_number", "油卡不存在");
            o.cardNumber = cardNumber;
        }
        o.confirmed = true;
        return o;
    }

    private Order cancel(Order o) {
        if (!canCancel(o)) throw refused("订单当前不能取消");
        o.status = Status.canceled;
        o.cancelTime = now();
        return o;
    }

    private Order print(Order o) {
        if (o.payTime == null) throw refused("订单未支付，不能打印");
        o.printTime = now();
        return o;
    }

    private Map<String, Object> channelToken(Order o) {
        if (!canShowChannelToken(o)) throw refused("订单没有通道口令");
        if (o.channelToken == null) o.channelToken = "CT" + newId() + newId();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("refuel_channel_token", o.channelToken);
        m.put("channel_token_base64_image", "data:image/png;base64," + qrPng(o.channelToken));
        return m;
    }

    private Refund audit(Order o, Call c) {
        Refund r = o.refunds.stream().filter(x -> x.uuid.equals(c.arg(2))).findFirst()
                .orElseThrow(() -> notFound("退款单不存在"));
        if (r.status != RefundStatus.auditing) throw refused("退款单已审核");
        Boolean accepted = c.boolField("is_accepted");
        if (accepted == null) throw invalid("is_accepted", "请选择审核结果");
        String reason = c.field("audit_reason");
        if (!accepted && blank(reason)) throw invalid("audit_reason", "请选择驳回原因");
        r.auditReason = reason;
        r.auditDescription = c.field("audit_description");
        if (accepted) {
            r.status = RefundStatus.refunded;
            r.refundTime = now();
            o.status = Status.refunded;
            o.refundTime = r.refundTime;
            ECard e = eCard(o.eCardUuid);
            if (e != null && r.amount != null) e.balanceCash += r.amount;
        } else {
            r.status = RefundStatus.rejected;
            o.status = Status.succeed;
        }
        return r;
    }

    private static boolean canConfirm(Order o) {
        return o.status == Status.succeed && !o.confirmed;
    }

    private static boolean canCancel(Order o) {
        return o.status == Status.created || o.status == Status.unpaid;
    }

    private static boolean canShowChannelToken(Order o) {
        return o.usesChannelToken && canConfirm(o);
    }

    private static Refund auditingRefund(Order o) {
        return o.refunds.stream().filter(r -> r.status == RefundStatus.auditing).findFirst().orElse(null);
    }

    /** Paid and not refunded: what handovers and totals count. */
    private static boolean counted(Order o) {
        return o.payTime != null && o.status != Status.refunded;
    }

    // ---- recharges

    private Recharge recharge(Station st, Order o, Employee me, Call c) {
        if (o.status != Status.created) throw refused("订单当前不能充值");
        Integer amount = c.intField("amount");
        Integer reward = c.intField("reward_amount");
        if (amount == null || amount <= 0) throw invalid("amount", "请输入充值金额");
        if (reward != null && reward < 0) throw invalid("reward_amount", "赠送金额不正确");
        if (card(st, o.cardNumber) == null) throw refused("订单没有可充值的油卡");
        ECard e = eCard(o.eCardUuid);
        if (e.balanceCash < amount) throw refused("电子油卡余额不足");
        e.balanceCash -= amount;
        Recharge r = new Recharge();
        r.uuid = "FO" + newId();
        r.stationUuid = st.uuid;
        r.employeeUuid = me.uuid;
        r.cardNumber = o.cardNumber;
        r.orderUuid = o.uuid;
        r.eCardUuid = o.eCardUuid;
        r.amount = amount;
        r.rewardAmount = reward == null ? 0 : reward;
        r.createTime = now();
        data.recharges.add(r);
        completeRecharges();
        return r;
    }

    /** Completes the recharges whose time has come and adds them to their card's balance. */
    private void completeRecharges() {
        Instant now = now();
        for (Recharge r : data.recharges) {
            if (r.completeTime == null && !r.createTime.plusSeconds(data.rechargeSeconds).isAfter(now)) {
                Card card = card(stationOf(r.stationUuid), r.cardNumber);
                card.balance += r.amount;
                card.rewardBalance += r.rewardAmount;
                r.completeTime = now;
            }
        }
    }

    private List<Recharge> recharges(Station st, Call c) {
        String uuids = c.query("fuel_card_order_uuids");
        List<String> wanted = blank(uuids) ? null : Arrays.asList(uuids.split("\\s*,\\s*"));
        return data.recharges.stream()
                .filter(r -> r.stationUuid.equals(st.uuid))
                .filter(r -> wanted == null || wanted.contains(r.uuid))
                .sorted(Comparator.comparing((Recharge r) -> r.createTime).reversed())
                .collect(Collectors.toList());
    }

    // ---- handovers

    private List<Handover> handovers(Station st) {
        return data.handovers.stream().filter(h -> h.stationUuid.equals(st.uuid))
                .sorted(Comparator.comparing((Handover h) -> h.toTime).reversed())
                .collect(Collectors.toList());
    }

    private Handover handover(Station st, String uuid) {
        return handovers(st).stream().filter(h -> h.uuid.equals(uuid)).findFirst()
                .orElseThrow(() -> notFound("交接记录不存在"));
    }

    private Instant lastHandoverTime(Station st) {
        List<Handover> list = handovers(st);
        return list.isEmpty() ? null : list.get(0).toTime;
    }

    /** The counted orders paid after from (exclusive) up to to (inclusive). */
    private List<Order> handoverOrders(Station st, Instant from, Instant to) {
        return data.orders.stream()
                .filter(o -> o.stationUuid.equals(st.uuid) && counted(o))
                .filter(o -> (from == null || o.payTime.isAfter(from)) && !o.payTime.isAfter(to))
                .sorted(Comparator.comparing((Order o) -> o.payTime).reversed())
                .collect(Collectors.toList());
    }

    private Map<String, Object> handoverPreview(Station st, Employee me) {
        Handover h = new Handover();
        h.stationUuid = st.uuid;
        h.employeeUuid = me.uuid;
        h.fromTime = lastHandoverTime(st);
        h.toTime = now();
        Map<String, Object> m = json(h);
        m.put("can_handover", true);
        return m;
    }

    private Handover createHandover(Station st, Employee me, Call c) {
        Instant to = c.timeField("to_time");
        Instant from = lastHandoverTime(st);
        if (to == null) to = now();
        if (from != null && !to.isAfter(from)) throw invalid("to_time", "交接时间须晚于上次交接");
        if (to.isAfter(now())) throw invalid("to_time", "交接时间不能晚于当前时间");
        Handover h = new Handover();
        h.uuid = "HO" + newId();
        h.stationUuid = st.uuid;
        h.employeeUuid = me.uuid;
        h.fromTime = from;
        h.toTime = to;
        h.remark = c.field("remark");
        data.handovers.add(h);
        return h;
    }

    // ---- statistics and reports

    private Map<String, Object> refuelStats(Station st, Call c) {
        Instant from = c.timeQuery("from_pay_time");
        Instant to = c.timeQuery("to_pay_time");
        List<Order> paid = data.orders.stream()
                .filter(o -> o.stationUuid.equals(st.uuid) && o.payTime != null && within(o.payTime, from, to))
                .sorted(Comparator.comparing((Order o) -> o.payTime).reversed())
                .collect(Collectors.toList());
        List<Order> total = paid.stream().filter(StubBackend::counted).collect(Collectors.toList());
        List<Order> succeed = paid.stream().filter(o -> o.status == Status.succeed).collect(Collectors.toList());
        List<Order> refunded = paid.stream().filter(o -> o.status == Status.refunded).collect(Collectors.toList());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("from_pay_time", from);
        m.put("to_pay_time", to);
        m.put("gas_station_name", st.name);
        m.put("total_refuel_count", total.size());
        m.put("total_refuel_amount", sum(total, o -> o.amount));
        m.put("total_refuel_oil_volume", sum(total, o -> o.oilVolume));
        m.put("succeed_refuel_count", succeed.size());
        m.put("succeed_refuel_amount", sum(succeed, o -> o.payAmount));
        m.put("succeed_refuel_oil_volume", sum(succeed, o -> o.oilVolume));
        m.put("refunded_refuel_count", refunded.size());
        m.put("refunded_refuel_amount", sum(refunded, o -> o.refunds.stream()
                .filter(r -> r.status == RefundStatus.refunded && r.amount != null).mapToInt(r -> r.amount).sum()));
        m.put("refunded_refuel_oil_volume", sum(refunded, o -> o.oilVolume));
        m.put("refuels", map(paid, this::json));
        return m;
    }

    /** The daily or monthly totals of the counted orders paid in the day or month holding "time". */
    private Map<String, Object> cardStats(Station st, Call c, boolean monthly) {
        Instant time = c.timeQuery("time");
        LocalDate day = (time == null ? now() : time).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate first = monthly ? day.withDayOfMonth(1) : day;
        Instant from = first.atStartOfDay(ZoneId.systemDefault()).toInstant();
        Instant until = (monthly ? first.plusMonths(1) : first.plusDays(1)).atStartOfDay(ZoneId.systemDefault()).toInstant();
        List<Order> paid = data.orders.stream()
                .filter(o -> o.stationUuid.equals(st.uuid) && o.payTime != null)
                .filter(o -> !o.payTime.isBefore(from) && o.payTime.isBefore(until))
                .collect(Collectors.toList());
        List<Order> counted = paid.stream().filter(StubBackend::counted).collect(Collectors.toList());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", from);
        m.put("total_refuel_amount", sum(counted, o -> o.amount));
        m.put("total_refuel_count", counted.size());
        m.put("abnormal_refuel_count", paid.stream().filter(o -> o.status != Status.succeed).count());
        m.put("fuel_cards", map(st.cards, card -> {
            List<Order> ofCard = counted.stream().filter(o -> card.number.equals(o.cardNumber)).collect(Collectors.toList());
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("supplier_type_key", card.supplierKey);
            s.put("supplier_type_name", supplierName(card.supplierKey));
            s.put("card_number", card.number);
            s.put("total_refuel_amount", sum(ofCard, o -> o.amount));
            s.put("total_refuel_count", ofCard.size());
            return s;
        }));
        return m;
    }

    private Map<String, Object> sendReport(Station st, Call c) {
        String email = c.field("email");
        if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "邮箱格式不正确");
        Instant from = c.timeField("from_pay_time");
        Instant to = c.timeField("to_pay_time");
        if (from == null) throw invalid("from_pay_time", "请选择开始时间");
        if (to == null) throw invalid("to_pay_time", "请选择结束时间");
        reports.add(new Report(st.uuid, email.trim(), from, to));
        return Collections.singletonMap("message", "报表已发送至 " + email.trim());
    }

    // ---- JSON in the vo classes' names

    private Map<String, Object> json(Employee e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("employee_uuid", e.uuid);
        m.put("name", e.name);
        m.put("phone", e.phone);
        return m;
    }

    private Map<String, Object> json(SupplierType t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", t.name);
        m.put("code", t.code);
        return m;
    }

    private Map<String, Object> json(Station st) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gas_station_uuid", st.uuid);
        m.put("name", st.name);
        m.put("area_code", st.areaCode);
        m.put("area_full_name", st.areaFullName);
        m.put("address", st.address);
        m.put("full_address", st.fullAddress);
        m.put("email", st.email);
        m.put("oil_guns", map(st.oilGuns, g -> {
            Map<String, Object> gun = new LinkedHashMap<>();
            gun.put("oil_gun_no", g.no);
            gun.put("fuel_dispenser_no", g.dispenserNo);
            gun.put("oil_type", g.oilType);
            gun.put("oil_type_name", g.oilTypeName);
            gun.put("oil_type_group_name", g.groupName);
            return gun;
        }));
        m.put("fuel_cards", map(st.cards, card -> json(st, card)));
        return m;
    }

    private Map<String, Object> json(Station st, Card card) {
        LocalDate today = LocalDate.now();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("card_number", card.number);
        m.put("supplier_type_key", card.supplierKey);
        m.put("supplier_type_name", supplierName(card.supplierKey));
        m.put("balance", card.balance);
        m.put("earmark_balance", card.earmarkBalance);
        m.put("reward_balance", card.rewardBalance);
        m.put("reward_earmark_balance", card.rewardEarmarkBalance);
        m.put("last_sync_time", card.lastSyncTime);
        m.put("refuel_count_today", data.orders.stream()
                .filter(o -> o.stationUuid.equals(st.uuid) && card.number.equals(o.cardNumber) && o.payTime != null)
                .filter(o -> o.payTime.atZone(ZoneId.systemDefault()).toLocalDate().equals(today))
                .count());
        m.put("can_use", card.canUse);
        return m;
    }

    private Map<String, Object> json(ECard e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("e_card_uuid", e.uuid);
        m.put("driver_name", e.driverName);
        m.put("driver_phone", e.driverPhone);
        m.put("balance_cash", e.balanceCash);
        return m;
    }

    private Map<String, Object> json(Order o) {
        Station st = stationOf(o.stationUuid);
        Card card = card(st, o.cardNumber);
        ECard e = eCard(o.eCardUuid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("refuel_uuid", o.uuid);
        m.put("gas_station_uuid", st.uuid);
        m.put("gas_station", json(st));
        m.put("fuel_card", card == null ? null : json(st, card));
        m.put("fuel_card_number", o.cardNumber);
        m.put("refund_orders", map(o.refunds, r -> json(o, r)));
        m.put("gas_station_name", st.name);
        m.put("e_card", e == null ? null : json(e));
        m.put("oil_type_name", o.oilTypeName);
        m.put("oil_price", o.oilPrice);
        m.put("oil_discount_price", o.oilDiscountPrice);
        m.put("oil_gun_no", o.oilGunNo);
        m.put("oil_volume", o.oilVolume);
        m.put("amount", o.amount);
        m.put("pay_amount", o.payAmount);
        m.put("status_key", o.status.name());
        m.put("status_name", o.status.title);
        m.put("is_succeed", o.status == Status.succeed);
        m.put("is_canceled", o.status == Status.canceled);
        m.put("should_refresh", o.status == Status.unpaid);
        m.put("can_patch_amount", o.status == Status.created);
        m.put("can_pay", o.status == Status.unpaid);
        m.put("can_cancel", canCancel(o));
        m.put("can_confirm", canConfirm(o));
        m.put("is_confirmed", o.confirmed);
        m.put("can_show_channel_token", canShowChannelToken(o));
        m.put("is_refund_auditing", o.status == Status.refund_auditing);
        m.put("is_refunded", o.status == Status.refunded);
        m.put("can_recharge_fuel_card", o.status == Status.created && card != null && e != null && e.balanceCash > 0);
        m.put("create_time", o.createTime);
        m.put("pay_time", o.payTime);
        m.put("cancel_time", o.cancelTime);
        m.put("refund_time", o.refundTime);
        m.put("print_time", o.printTime);
        return m;
    }

    private Map<String, Object> json(Order o, Refund r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("refund_uuid", r.uuid);
        m.put("refuel_uuid", o.uuid);
        m.put("type_name", r.typeName);
        m.put("amount", r.amount);
        m.put("reason", r.reason);
        m.put("description", r.description);
        m.put("remark", r.remark);
        m.put("audit_reason", r.auditReason);
        m.put("audit_description", r.auditDescription);
        m.put("status_name", r.status.title);
        m.put("create_time", r.createTime);
        m.put("refund_time", r.refundTime);
        m.put("can_audit", r.status == RefundStatus.auditing);
        return m;
    }

    private Map<String, Object> json(Recharge r) {
        ECard e = eCard(r.eCardUuid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("employee_uuid", r.employeeUuid);
        m.put("fuel_card_order_uuid", r.uuid);
        m.put("supplier_type_name", supplierName(card(stationOf(r.stationUuid), r.cardNumber).supplierKey));
        m.put("fuel_card_number", r.cardNumber);
        m.put("e_card_order_refuel_uuid", r.orderUuid);
        m.put("amount", r.amount);
        m.put("reward_amount", r.rewardAmount);
        m.put("status_name", r.completeTime == null ? "充值中" : "充值成功");
        m.put("complete_time", r.completeTime);
        m.put("e_card", e == null ? null : json(e));
        return m;
    }

    private Map<String, Object> json(Handover h) {
        Station st = stationOf(h.stationUuid);
        List<Order> orders = handoverOrders(st, h.fromTime, h.toTime);
        Employee employee = data.employees.stream().filter(e -> e.uuid.equals(h.employeeUuid)).findFirst().orElse(null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("e_card_refuel_amount", sum(orders, o -> o.amount));
        m.put("e_card_refuel_oil_volume", sum(orders, o -> o.oilVolume));
        m.put("e_card_refuel_count", orders.size());
        m.put("employee_name", employee == null ? null : employee.name);
        m.put("employee_uuid", h.employeeUuid);
        m.put("from_time", h.fromTime);
        m.put("gas_station_name", st.name);
        m.put("gas_station_uuid", st.uuid);
        m.put("handover_uuid", h.uuid);
        m.put("remark", h.remark);
        m.put("to_time", h.toTime);
        return m;
    }

    // ---- helpers

    private MockResponse ok(Object body) {
        return json(200, body);
    }

    private MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(moshi.adapter(Object.class).toJson(body));
    }

    private <T> MockResponse page(Call c, List<T> items, Function<T, Object> toJson) {
        Integer page = c.intQuery("page");
        Integer perPage = c.intQuery("per_page");
        int current = page == null || page < 1 ? 1 : page;
        int per = perPage == null || perPage < 1 ? DEFAULT_PER_PAGE : perPage;
        int from = (int) Math.min(items.size(), (long) (current - 1) * per);
        int to = (int) Math.min(items.size(), (long) from + per);
        return ok(map(items.subList(from, to), toJson))
                .setHeader("X-Page-TotalCount", items.size())
                .setHeader("X-Page-CurrentPage", current)
                .setHeader("X-Page-PerPage", per);
    }

    private static <T> List<Object> map(List<T> items, Function<T, Object> toJson) {
        return items.stream().map(toJson).collect(Collectors.toList());
    }

    private static int sum(List<Order> orders, Function<Order, Integer> value) {
        return orders.stream().map(value).filter(Objects::nonNull).mapToInt(Integer::intValue).sum();
    }

    private static boolean within(Instant time, Instant from, Instant to) {
        return time != null && (from == null || !time.isBefore(from)) && (to == null || !time.isAfter(to));
    }

    private String url(String pathOrUrl) {
        return server.url(BASE_PATH).resolve(pathOrUrl).toString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase();
    }

    private static Instant now() {
        return Instant.now();
    }

    private static String qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a request time: RFC 3339 / ISO 8601 with or without an offset, "yyyy-MM-dd HH:mm[:ss]" or a date. */
    static Instant parseTime(String s, String name) {
        if (blank(s)) return null;
        String text = s.trim().replace(' ', 'T');
        if (text.length() == 10) text += "T00:00";
        try {
            TemporalAccessor t = TIME_IN.parseBest(text, OffsetDateTime::from, LocalDateTime::from);
            return t instanceof OffsetDateTime ? ((OffsetDateTime) t).toInstant()
                    : ((LocalDateTime) t).atZone(ZoneId.systemDefault()).toInstant();
        } catch (DateTimeParseException e) {
            throw invalid(name, "时间格式不正确");
        }
    }

    private static final Pattern MINUTES_AGO = Pattern.compile("-(\\d+)m");
    private static final Pattern DAYS_AGO_AT = Pattern.compile("-(\\d+)d (\\d{1,2}):(\\d{2})");

    /** Seed times: "-45m" (minutes ago), "-1d 10:30" (that many days ago at local time), or an absolute time. */
    private static final class TimeAdapter extends JsonAdapter<Instant> {
        @Override
        public Instant fromJson(JsonReader reader) throws IOException {
            String s = reader.nextString();
            Matcher m = MINUTES_AGO.matcher(s);
            if (m.matches()) return now().minus(Long.parseLong(m.group(1)), ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS);
            m = DAYS_AGO_AT.matcher(s);
            if (m.matches()) {
                return LocalDate.now().minusDays(Long.parseLong(m.group(1)))
                        .atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))
                        .atZone(ZoneId.systemDefault()).toInstant();
            }
            return parseTime(s, "time");
        }

        @Override
        public void toJson(JsonWriter writer, Instant value) throws IOException {
            writer.value(TIME_OUT.format(ZonedDateTime.ofInstant(value.truncatedTo(ChronoUnit.SECONDS), ZoneId.systemDefault())));
        }
    }

    private static final class ApiError extends RuntimeException {
        final int code;
        final String field;

        ApiError(int code, String message, String field) {
            super(message);
            this.code = code;
            this.field = field;
        }
    }

    private static ApiError invalid(String field, String message) {
        return new ApiError(422, message, field);
    }

    private static ApiError refused(String message) {
        return new ApiError(422, message, null);
    }

    private static ApiError notFound(String message) {
        return new ApiError(404, message, null);
    }

    /** One request: its path below the base path, query, body fields (JSON or form) and the "*" parts matched. */
    private final class Call {
        final RecordedRequest request;
        final HttpUrl url;
        final List<String> path;
        final Map<String, Object> body = new HashMap<>();
        final List<String> args = new ArrayList<>();

        @SuppressWarnings("unchecked")
        Call(RecordedRequest request) {
            this.request = request;
            this.url = request.getRequestUrl();
            String fullPath = url == null ? "" : url.encodedPath();
            if (!fullPath.startsWith(BASE_PATH)) throw notFound("接口不存在");
            List<String> segments = url.pathSegments();
            this.path = segments.subList(2, segments.size()).stream().filter(p -> !p.isEmpty()).collect(Collectors.toList());
            String text = request.getBody().readUtf8().trim();
            try {
                if (text.startsWith("{")) {
                    body.putAll((Map<String, Object>) moshi.adapter(Object.class).fromJson(text));
                } else if (!text.isEmpty()) {
                    for (String pair : text.split("&")) {
                        int eq = pair.indexOf('=');
                        String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                        body.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new ApiError(400, "请求格式不正确", null);
            }
        }

        /** Pattern "METHOD path": the method and every '/'-separated part match, a part "*" matching any one. */
        boolean is(String pattern) {
            String[] mp = pattern.split(" ");
            String[] parts = mp[1].split("/");
            if (!request.getMethod().equals(mp[0]) || parts.length != path.size()) return false;
            List<String> matched = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*")) matched.add(path.get(i));
                else if (!parts[i].equals(path.get(i))) return false;
            }
            args.clear();
            args.addAll(matched);
            return true;
        }

        String arg(int i) {
            return args.get(i);
        }

        String query(String name) {
            return url.queryParameter(name);
        }

        Integer intQuery(String name) {
            return toInt(query(name), name);
        }

        Boolean boolQuery(String name) {
            return toBool(query(name));
        }

        Instant timeQuery(String name) {
            return parseTime(query(name), name);
        }

        String field(String name) {
            Object v = body.get(name);
            if (v instanceof Double && ((Double) v) % 1 == 0) return String.valueOf(((Double) v).longValue());
            return v == null ? null : v.toString();
        }

        Integer intField(String name) {
            return toInt(field(name), name);
        }

        Boolean boolField(String name) {
            return toBool(field(name));
        }

        Instant timeField(String name) {
            return parseTime(field(name), name);
        }

        private Integer toInt(String s, String name) {
            if (blank(s)) return null;
            try {
                return new BigDecimal(s.trim()).intValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw invalid(name, "数值不正确");
            }
        }

        private Boolean toBool(String s) {
            if (blank(s)) return null;
            return s.trim().equals("1") || s.trim().equalsIgnoreCase("true");
        }
    }
}
