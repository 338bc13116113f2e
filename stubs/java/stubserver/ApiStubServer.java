// Stand-in for the unavailable API server (RetrofitInterface's BASE_URL), for tests and local runs.
// Keeps its rows in memory, starting from stubs/data.json, and works out every answer from them.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApiStubServer {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private HttpServer server;
    private Path uploadDir;

    /** Loads stubs/data.json (or the file named by -Dapi.stub.data), starts on a free loopback port. */
    public static ApiStubServer start() {
        ApiStubServer stub = new ApiStubServer();
        try {
            stub.uploadDir = Files.createTempDirectory("stub-uploads");
            stub.reset();
            stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            stub.server.createContext("/", stub::handle);
            stub.server.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stops the server and deletes the uploaded files. */
    public void stop() {
        server.stop(0);
        File[] files = uploadDir.toFile().listFiles();
        for (File f : files == null ? new File[0] : files) f.delete();
        uploadDir.toFile().delete();
    }

    /** The folder where PostFile writes uploads. */
    public Path uploadDir() {
        return uploadDir;
    }

    /** The live rows of a table (created empty if unknown). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Drops every row and reloads the data file. */
    public synchronized void reset() {
        try {
            File file = new File(System.getProperty("api.stub.data", "stubs/data.json"));
            JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            tables.clear();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                for (JsonElement row : e.getValue().getAsJsonArray()) table(e.getKey()).add(row.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        String path = ex.getRequestURI().getPath().substring(1);
        String[] seg = path.split("/");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (raw.length > 0 && type != null && type.startsWith("application/json")) {
            body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonArray out;
        int status = 200;
        try {
            out = route(seg, q, body, raw, type);
            if (out == null) status = 404;
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = null;
            status = 500;
        }
        byte[] reply = (out == null ? "[]" : new Gson().toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, reply.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply);
        }
    }

    private JsonArray route(String[] seg, Map<String, String> q, JsonObject body, byte[] raw, String contentType) throws IOException {
        String storeid = q.getOrDefault("storeid", "");
        String userid = q.getOrDefault("userid", "");
        switch (seg[0]) {
            // Sign-in, password, registration
            case "StoreLogin": {
                JsonObject s = find("stores", "LoginId", seg[1]);
                if (s == null || !str(s, "Password").equals(seg[2])) return new JsonArray();
                return one(obj("msg", "1", "LoginId", str(s, "LoginId"), "StoreName", str(s, "StoreName"), "Logo", str(s, "StorePhoto1")));
            }
            case "UserLogin": {
                JsonObject u = find("users", "UserId", seg[2]);
                if (u == null || !str(u, "Password").equals(seg[3]) || !(any(seg[1]) || seg[1].equals(str(u, "MerchantId")))) return new JsonArray();
                JsonObject s = find("stores", "LoginId", str(u, "MerchantId"));
                return one(obj("Status", "1", "Username", str(u, "UserId"), "username2", str(u, "UserName"),
                        "MerchantId", str(u, "MerchantId"), "StoreName", s == null ? "" : str(s, "StoreName"),
                        "UserImage", str(u, "PhotoImage"), "StorePhoto", s == null ? "" : str(s, "StorePhoto1")));
            }
            case "SendPassword": {
                boolean known = seg[3].equals("store") ? find("stores", "LoginId", seg[1]) != null
                        : user(seg[1], seg[2]) != null;
                return msg(known ? "1" : "0");
            }
            case "getstoredetail": {
                JsonArray out = new JsonArray();
                for (JsonObject s : table("stores")) {
                    if (any(storeid) || storeid.equals(str(s, "LoginId"))) {
                        out.add(pick(s, "LoginId", "StoreName", "StoreAddress", "CategoryOfStore", "RegistrationNo", "GSTIN",
                                "ManagerName", "ManagerAddress", "MobileNo", "Email", "AadharNo", "PanNo", "StorePhoto1"));
                    }
                }
                return out;
            }
            case "getcountry":
                return rows("countries", null, null, "CountryId", "CountryName");
            case "getstate":
                return rows("states", "CountryId", q.get("countryid"), "StateId", "StateName");
            case "getcity":
                return rows("cities", "StateId", q.get("stateid"), "CityId", "CityName");
            case "GetUserDetail": {
                JsonObject u = user(userid, storeid);
                if (u == null) return new JsonArray();
                JsonObject r = u.deepCopy();
                JsonObject sponsor = find("users", "UserId", str(u, "SponserId"));
                JsonObject s = find("stores", "LoginId", str(u, "MerchantId"));
                r.addProperty("Sponsername", sponsor == null ? "" : str(sponsor, "UserName"));
                r.addProperty("StoreName", s == null ? "" : str(s, "StoreName"));
                return one(r);
            }
            case "InsertUser": {
                JsonObject sponsor = find("users", "UserId", str(body, "SponserId"));
                if (sponsor == null) return one(obj("Column1", "m"));
                String id = "U" + nextId("users", "UserId");
                JsonObject u = obj("UserId", id, "Password", str(body, "password"), "UserName", str(body, "UserName"),
                        "SponserId", str(sponsor, "UserId"), "MerchantId", str(sponsor, "MerchantId"), "Email", str(body, "Email"),
                        "Gender", str(body, "Gender"), "Address", str(body, "Address"), "DateofBirth", str(body, "DateOfBirthnew"),
                        "Mobile", str(body, "Mobile"), "CityId", str(body, "CityId"), "AreaName", str(body, "AreaName"),
                        "Pincode", str(body, "Pincode"), "RegDate", now(), "Status", "1", "PhotoImage", "");
                for (String k : new String[]{"NomineeName", "NomineeRelation", "AccountHolderName", "AccountNo", "IFSCCode",
                        "PanNumber", "BankName", "BranchName", "phonepay", "gpayno", "paytmno", "upino"}) {
                    u.addProperty(k, "");
                }
                table("users").add(u);
                return one(obj("Column1", id));
            }
            case "UpdateUser": {
                JsonObject u = user(str(body, "userid"), str(body, "storeid"));
                if (u == null) return msg("0");
                String[] map = {"UserName", "UserName", "Email", "Email", "Gender", "Gender", "Address", "Address",
                        "Mobile", "Mobile", "DateOfBirthnew", "DateofBirth", "nomineename", "NomineeName",
                        "nomineerelation", "NomineeRelation", "accountholdername", "AccountHolderName", "accountno", "AccountNo",
                        "ifsccode", "IFSCCode", "bankname", "BankName", "branchname", "BranchName", "panno", "PanNumber",
                        "phonepe", "phonepay", "gpay", "gpayno", "paytm", "paytmno"};
                for (int i = 0; i < map.length; i += 2) {
                    if (body.has(map[i])) u.addProperty(map[i + 1], str(body, map[i]));
                }
                return msg("1");
            }
            case "UserChangePassword": {
                JsonObject u = user(str(body, "userid"), str(body, "storeid"));
                if (u == null || !str(u, "Password").equals(str(body, "oldpassword"))) return msg("0");
                u.addProperty("Password", str(body, "newpassword"));
                return msg("1");
            }
            case "ChangePassword": {
                JsonObject s = find("stores", "LoginId", str(body, "loginid"));
                if (s == null || !str(s, "Password").equals(str(body, "oldpassword"))) return msg("0");
                s.addProperty("Password", str(body, "newpassword"));
                return msg("1");
            }

            // Files and photos
            case "PostFile":
                return one(obj("msg", saveUpload(raw, contentType)));
            case "UpdateProfilePhoto": {
                JsonObject u = find("users", "UserId", str(body, "userid"));
                if (u == null) return msg("0");
                u.addProperty("PhotoImage", str(body, "photo"));
                return msg("1");
            }
            case "UpdateStoreProfilePhoto": {
                JsonObject s = find("stores", "LoginId", str(body, "userid"));
                if (s == null) return msg("0");
                s.addProperty("StorePhoto1", str(body, "photo"));
                return msg("1");
            }

            // User home, team, incomes
            case "GetBanner":
                return rows("banners", "StoreId", storeid, "Id", "StoreId", "Banner", "CreatedOn");
            case "InsertBanner":
                table("banners").add(obj("Id", String.valueOf(nextId("banners", "Id")), "StoreId", str(body, "storeid"),
                        "Banner", str(body, "banner"), "CreatedOn", now()));
                return msg("1");
            case "DeleteBanner":
                return msg(table("banners").remove(find("banners", "Id", str(body, "id"))) ? "1" : "0");
            case "GetDashboardDetail": {
                double direct = sum("directincome", "userid", userid, "directincome");
                double daily = sum("dailyincome", "userid", userid, "directincome");
                double invest = 0, withdrawn = 0;
                for (JsonObject d : table("deposits")) {
                    if (str(d, "UserId").equals(userid) && str(d, "Status").equals("Approved")) invest += num(d, "Amount");
                }
                for (JsonObject w : table("withdrawals")) {
                    if (str(w, "UserId").equals(userid) && str(w, "Status").equals("Approved")) withdrawn += num(w, "Amount");
                }
                return one(obj("TotalInvestment", fmt(invest), "DirectIncome", fmt(direct), "DailyIncome", fmt(daily),
                        "TotalIncome", fmt(direct + daily), "TotalWithdrawl", fmt(withdrawn), "CurrentBalance", fmt(balance(userid)),
                        "TotalTeam", String.valueOf(downline(userid, "").size()),
                        "TotalDirect", String.valueOf(team(userid, "").size())));
            }
            case "GetDirectTeam":
                return teamRows(team(userid, storeid));
            case "GetdownlineTeam":
                return teamRows(downline(userid, storeid));
            case "GetdirectIncome":
                return rows("directincome", "userid", userid);
            case "GetDailyIncome":
                return rows("dailyincome", "userid", userid);
            case "PayToStore": {
                double amount = num(body, "amount");
                if (amount > balance(str(body, "userid"))) return msg("b");
                table("cashback").add(obj("TransactionId", String.valueOf(nextId("cashback", "TransactionId")),
                        "CrAmount", fmt(amount), "UserID", str(body, "userid"),
                        "TransactionType", str(body, "type").equals("R") ? "Repurchase" : "Withdrawl",
                        "Remark", str(body, "remark"), "MentionBy", str(body, "userid"), "MentionDate", now(), "StoreId", str(body, "storeid")));
                return msg("1");
            }
            case "GetWithdrawlCashbackDetail":
            case "GetRepurchaseCashbackDetail": {
                String kind = seg[0].equals("GetWithdrawlCashbackDetail") ? "Withdrawl" : "Repurchase";
                JsonArray out = new JsonArray();
                for (JsonObject c : table("cashback")) {
                    if (str(c, "TransactionType").equals(kind) && (any(storeid) || storeid.equals(str(c, "StoreId")))
                            && (userid.isEmpty() || userid.equals(str(c, "UserID")))) {
                        out.add(pick(c, "TransactionId", "CrAmount", "UserID", "TransactionType", "Remark", "MentionBy", "MentionDate"));
                    }
                }
                return out;
            }
            case "GetTotalCashbackIncome": {
                JsonArray out = new JsonArray();
                for (JsonObject t : table("totalcashbackincome")) {
                    if (storeid.equals(str(t, "storeid")) && (userid.isEmpty() || userid.equals(str(t, "userid")))) out.add(t.deepCopy());
                }
                return out;
            }

            // Store profile, accounts, UPI, About Us
            case "UpdateStore": {
                JsonObject s = find("stores", "LoginId", str(body, "loginid"));
                if (s == null) return msg("0");
                String[] map = {"storename", "StoreName", "storeaddress", "StoreAddress", "categoryofstore", "CategoryOfStore",
                        "registrationno", "RegistrationNo", "gstin", "GSTIN", "managername", "ManagerName",
                        "manageraddress", "ManagerAddress", "mobileno", "MobileNo", "email", "Email", "aadharno", "AadharNo",
                        "panno", "PanNo", "storephoto", "StorePhoto1"};
                for (int i = 0; i < map.length; i += 2) {
                    if (body.has(map[i])) s.addProperty(map[i + 1], str(body, map[i]));
                }
                return msg("1");
            }
            case "InsertStoreBankDetail":
            case "UpdateStoreBankDetail": {
                JsonObject a = seg[0].startsWith("Insert") ? new JsonObject() : find("accounts", "id", str(body, "id"));
                if (a == null) return msg("0");
                if (seg[0].startsWith("Insert")) {
                    a.addProperty("id", String.valueOf(nextId("accounts", "id")));
                    a.addProperty("StoreId", str(body, "loginid"));
                    table("accounts").add(a);
                }
                for (String k : new String[]{"BankName", "BranchName", "AccountHolderName", "AccountNo", "IFSCCode"}) {
                    if (body.has(k)) a.addProperty(k, str(body, k));
                }
                return msg("1");
            }
            case "GetStoreAccountDetail":
                return byStore("accounts", storeid, q.get("id"), "id", "BankName", "BranchName", "AccountHolderName", "AccountNo", "IFSCCode");
            case "InsertStoreUPIDetail":
            case "UpdateStoreUPIDetail": {
                JsonObject a = seg[0].startsWith("Insert") ? new JsonObject() : find("upis", "id", str(body, "id"));
                if (a == null) return msg("0");
                if (seg[0].startsWith("Insert")) {
                    a.addProperty("id", String.valueOf(nextId("upis", "id")));
                    a.addProperty("StoreId", str(body, "loginid"));
                    table("upis").add(a);
                }
                if (body.has("UPIType")) a.addProperty("UPIType", str(body, "UPIType"));
                if (body.has("UPI")) a.addProperty("UPI", str(body, "UPI"));
                return msg("1");
            }
            case "GetStoreUPIDetail":
                return byStore("upis", storeid, q.get("id"), "id", "UPIType", "UPI");
            case "GetStoreAboutUs": {
                JsonObject a = find("aboutus", "StoreId", storeid);
                return one(a != null ? a.deepCopy() : obj("Id", "", "AboutUs", "", "StoreId", storeid, "CreatedOn", ""));
            }
            case "InsertStoreAboutUs": {
                JsonObject a = find("aboutus", "StoreId", str(body, "loginid"));
                if (a == null) {
                    a = obj("Id", String.valueOf(nextId("aboutus", "Id")), "StoreId", str(body, "loginid"));
                    table("aboutus").add(a);
                }
                a.addProperty("AboutUs", str(body, "aboutus"));
                a.addProperty("CreatedOn", now());
                return msg("1");
            }

            // Deposits and withdrawals
            case "InsertDepositRequest": {
                if (find("deposits", "OnlineTransactionId", str(body, "transactionid")) != null) return one(obj("Column1", "f"));
                table("deposits").add(obj("id", String.valueOf(nextId("deposits", "id")), "UserId", str(body, "userid"),
                        "Amount", str(body, "amount"), "Status", "Pending", "ApproveBy", "", "ApproveDate", "", "TransactionId", "",
                        "MentionBy", str(body, "userid"), "MentionDate", now(), "PaymentMode", "", "OnlineTransactionId", str(body, "transactionid"),
                        "img", str(body, "img"), "Narration", str(body, "narration"), "MerchantId", str(body, "storeid"),
                        "DepositBankID", str(body, "depositbankid"), "upidi", str(body, "upiid")));
                return one(obj("Column1", "t"));
            }
            case "GetDepositRequestDetail": {
                JsonArray out = new JsonArray();
                for (JsonObject d : requests("deposits", q)) {
                    JsonObject r = d.deepCopy();
                    JsonObject a = find("accounts", "id", str(d, "DepositBankID"));
                    JsonObject u = find("upis", "id", str(d, "upidi"));
                    for (String k : new String[]{"AccountNo", "AccountHolderName", "BankName", "IFSCCode", "BranchName"}) {
                        r.addProperty(k, a == null ? "" : str(a, k));
                    }
                    r.addProperty("UPIType", u == null ? "" : str(u, "UPIType"));
                    r.addProperty("UPI", u == null ? "" : str(u, "UPI"));
                    out.add(r);
                }
                return out;
            }
            case "ApproveDepositRequest":
            case "RejectDepositRequest":
                return decide("deposits", str(body, "depositid"), seg[0].startsWith("Approve"), body);
            case "GetWithdrawlBalance":
                return one(obj("Balance", fmt(balance(userid))));
            case "InsertWithdrawlRequest": {
                double amount = num(body, "amount");
                if (amount < 500) return one(obj("Column1", "f"));
                if (amount > balance(str(body, "userid"))) return one(obj("Column1", "b"));
                table("withdrawals").add(obj("id", String.valueOf(nextId("withdrawals", "id")), "UserId", str(body, "userid"),
                        "Amount", fmt(amount), "Status", "Pending", "ApproveBy", "", "ApproveDate", "", "TransactionId", "",
                        "MentionBy", str(body, "userid"), "MentionDate", now(), "PaymentMode", "", "OnlineTransactionId", "",
                        "img", "", "MerchantId", str(body, "storeid")));
                return one(obj("Column1", "t"));
            }
            case "GetWithdrawlRequestDetail": {
                JsonArray out = new JsonArray();
                for (JsonObject w : requests("withdrawals", q)) {
                    JsonObject r = w.deepCopy();
                    JsonObject u = find("users", "UserId", str(w, "UserId"));
                    for (String k : new String[]{"UserName", "BankName", "AccountNo", "IFSCCode", "AccountHolderName", "BranchName",
                            "PanNumber", "upino", "phonepay", "gpayno", "paytmno"}) {
                        r.addProperty(k, u == null ? "" : str(u, k));
                    }
                    out.add(r);
                }
                return out;
            }
            case "ApproveWithdrawlRequest":
            case "RejectWithdrawlRequest":
                return decide("withdrawals", str(body, "withdrawlid"), seg[0].startsWith("Approve"), body);

            // Manual shopping
            case "GetAllProductTable": {
                JsonArray out = new JsonArray();
                for (JsonObject c : table("cart")) {
                    if (userid.equals(str(c, "UserId")) && (any(storeid) || storeid.equals(str(c, "MerchantId")))) {
                        out.add(pick(c, "id", "ProductName", "Quantity"));
                    }
                }
                return out;
            }
            case "UserAddToTable":
                table("cart").add(obj("id", String.valueOf(nextId("cart", "id")), "UserId", str(body, "userid"),
                        "MerchantId", str(body, "storeid"), "ProductName", str(body, "productname"), "Quantity", str(body, "qty")));
                return msg("1");
            case "UserRemoveToTable":
                return msg(table("cart").remove(find("cart", "id", q.getOrDefault("id", ""))) ? "1" : "0");
            case "InsertManualShopping": {
                List<JsonObject> cart = new ArrayList<>();
                for (JsonObject c : table("cart")) {
                    if (str(body, "userid").equals(str(c, "UserId")) && str(body, "storeid").equals(str(c, "MerchantId"))) cart.add(c);
                }
                if (cart.isEmpty()) return msg("0");
                String orderId = String.valueOf(nextId("amounts", "PK_AmountId"));
                table("amounts").add(obj("PK_AmountId", orderId, "UserId", str(body, "userid"), "TotalAmount", "0", "CreatedOn", now(),
                        "DeliveryAddress", str(body, "address"), "MobileNo", str(body, "mobile"), "MerchantId", str(body, "storeid"),
                        "IsPaid", "0", "Status", "Pending", "Type", "Manual", "Wallet", str(body, "wallet")));
                for (JsonObject c : cart) {
                    table("items").add(obj("PK_ManualId", String.valueOf(nextId("items", "PK_ManualId")), "UserId", str(body, "userid"),
                            "ProductName", str(c, "ProductName"), "Qty", str(c, "Quantity"), "TotalAmount", "", "CreatedOn", now(),
                            "ManualAmountId", orderId, "MerchantId", str(body, "storeid")));
                }
                table("cart").removeAll(cart);
                return msg("1");
            }
            case "GetManualShopping": {
                JsonArray out = new JsonArray();
                for (JsonObject o : table("amounts")) {
                    if ((userid.isEmpty() || userid.equals(str(o, "UserId"))) && (any(storeid) || storeid.equals(str(o, "MerchantId")))
                            && str(o, "Type").equals(q.getOrDefault("type", "Manual"))
                            && (!q.containsKey("ispaid") || q.get("ispaid").equals(str(o, "IsPaid")))) {
                        out.add(pick(o, "PK_AmountId", "UserId", "TotalAmount", "CreatedOn", "DeliveryAddress", "MobileNo",
                                "MerchantId", "IsPaid", "Status", "Type"));
                    }
                }
                return out;
            }
            case "GetManualShoppingItem":
                return rows("items", "ManualAmountId", q.getOrDefault("manualid", ""));
            case "StoreAddToTable": {
                JsonObject item = find("items", "PK_ManualId", str(body, "manualid"));
                if (item == null) return msg("0");
                item.addProperty("TotalAmount", str(body, "amount"));
                return msg(fmt(sum("items", "ManualAmountId", str(body, "amountid"), "TotalAmount")));
            }
            case "InsertManualShoppingAmountOfUserOrder": {
                JsonObject o = find("amounts", "PK_AmountId", str(body, "amountid"));
                if (o == null) return msg("0");
                o.addProperty("TotalAmount", str(body, "amount"));
                o.addProperty("IsPaid", "1");
                o.addProperty("Status", "Approved");
                return msg("1");
            }
            case "InsertTotalAmount":
                table("amounts").add(obj("PK_AmountId", String.valueOf(nextId("amounts", "PK_AmountId")), "UserId", str(body, "userid"),
                        "TotalAmount", str(body, "amount"), "CreatedOn", now(), "DeliveryAddress", "", "MobileNo", "",
                        "MerchantId", str(body, "storeid"), "IsPaid", "1", "Status", "Approved", "Type", "Physical"));
                return msg("1");
            case "GetTotalAmountDetail": {
                JsonArray out = new JsonArray();
                for (JsonObject o : table("amounts")) {
                    if (storeid.equals(str(o, "MerchantId")) && str(o, "Type").equals(q.getOrDefault("type", "Physical"))
                            && (userid.isEmpty() || userid.equals(str(o, "UserId")))) {
                        JsonObject r = pick(o, "PK_AmountId", "UserId", "TotalAmount", "CreatedOn");
                        JsonObject u = find("users", "UserId", str(o, "UserId"));
                        r.addProperty("UserName", u == null ? "" : str(u, "UserName"));
                        out.add(r);
                    }
                }
                return out;
            }
            case "DeleteManualAmount":
                return msg(table("amounts").remove(find("amounts", "PK_AmountId", q.getOrDefault("amountid", ""))) ? "1" : "0");
            default:
                return null;
        }
    }

    // ---- helpers ----

    /** "0", "" or a missing value: no filter. */
    private static boolean any(String id) {
        return id == null || id.isEmpty() || id.equals("0");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(row, k));
        return o;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonArray msg(String m) {
        return one(obj("msg", m));
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject r : table(table)) {
            if (str(r, key).equals(value)) return r;
        }
        return null;
    }

    /** A user by UserId, of the given store unless storeid is "0"/"". */
    private JsonObject user(String userid, String storeid) {
        JsonObject u = find("users", "UserId", userid);
        return u != null && (any(storeid) || storeid.equals(str(u, "MerchantId"))) ? u : null;
    }

    /** Rows whose key equals value (all when key is null), whole or projected to keys. */
    private JsonArray rows(String table, String key, String value, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject r : table(table)) {
            if (key == null || str(r, key).equals(value)) out.add(keys.length == 0 ? r.deepCopy() : pick(r, keys));
        }
        return out;
    }

    private JsonArray byStore(String table, String storeid, String id, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject r : table(table)) {
            if ((any(storeid) || storeid.equals(str(r, "StoreId"))) && (id == null || id.equals(str(r, "id")))) out.add(pick(r, keys));
        }
        return out;
    }

    private double sum(String table, String key, String value, String col) {
        double s = 0;
        for (JsonObject r : table(table)) {
            if (str(r, key).equals(value)) s += num(r, col);
        }
        return s;
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonObject r : table(table)) {
            String digits = str(r, key).replaceAll("\\D", "");
            if (!digits.isEmpty()) max = Math.max(max, Integer.parseInt(digits));
        }
        return max + 1;
    }

    /** Total income less pending and approved withdrawals and payments to the store. */
    private double balance(String userid) {
        double b = sum("directincome", "userid", userid, "directincome") + sum("dailyincome", "userid", userid, "directincome");
        for (JsonObject w : table("withdrawals")) {
            if (str(w, "UserId").equals(userid) && !str(w, "Status").equals("Reject")) b -= num(w, "Amount");
        }
        return b - sum("cashback", "UserID", userid, "CrAmount");
    }

    private List<JsonObject> team(String sponsor, String storeid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : table("users")) {
            if (str(u, "SponserId").equals(sponsor) && (any(storeid) || storeid.equals(str(u, "MerchantId")))) out.add(u);
        }
        return out;
    }

    private List<JsonObject> downline(String userid, String storeid) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        Deque<String> todo = new ArrayDeque<>();
        todo.add(userid);
        while (!todo.isEmpty()) {
            for (JsonObject u : team(todo.poll(), storeid)) {
                if (seen.add(str(u, "UserId"))) {
                    out.add(u);
                    todo.add(str(u, "UserId"));
                }
            }
        }
        return out;
    }

    private JsonArray teamRows(List<JsonObject> users) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users) {
            JsonObject r = pick(u, "UserId", "UserName", "SponserId", "RegDate", "Mobile", "Address", "Status");
            r.addProperty("TotalTeam", String.valueOf(downline(str(u, "UserId"), "").size()));
            out.add(r);
        }
        return out;
    }

    /** Deposit or withdrawal rows: a user's (userid given) or a store's, optionally by status. */
    private List<JsonObject> requests(String table, Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        String userid = q.getOrDefault("userid", ""), storeid = q.getOrDefault("storeid", ""), status = q.get("status");
        for (JsonObject r : table(table)) {
            if ((userid.isEmpty() || userid.equals(str(r, "UserId"))) && (any(storeid) || storeid.equals(str(r, "MerchantId")))
                    && (status == null || status.equals(str(r, "Status")))) {
                out.add(r);
            }
        }
        return out;
    }

    private JsonArray decide(String table, String id, boolean approve, JsonObject body) {
        JsonObject r = find(table, "id", id);
        if (r == null) return msg("0");
        r.addProperty("Status", approve ? "Approved" : "Reject");
        r.addProperty("ApproveBy", str(body, "loginid"));
        r.addProperty("ApproveDate", now());
        if (body.has("transactionid")) r.addProperty("OnlineTransactionId", str(body, "transactionid"));
        if (body.has("paymentmode")) r.addProperty("PaymentMode", str(body, "paymentmode"));
        return msg("1");
    }

    /** Saves the part of a multipart body that has a filename; returns the stored name. */
    private String saveUpload(byte[] body, String contentType) throws IOException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            int f = headers.indexOf("filename=\"");
            if (f < 0) continue;
            String name = headers.substring(f + 10, headers.indexOf('"', f + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
            String content = part.substring(headerEnd + 4, part.length() - 2); // drop the CRLF before the boundary
            String stored = System.currentTimeMillis() + "_" + name;
            Files.write(uploadDir.resolve(stored), content.getBytes(StandardCharsets.ISO_8859_1));
            return stored;
        }
        return "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }
}
