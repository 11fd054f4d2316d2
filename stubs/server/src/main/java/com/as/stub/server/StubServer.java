package com.as.stub.server;

import com.as.common.AdjustmentEntry;
import com.as.common.FinancialYear;
import com.as.common.SessionRecord;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ListenerMessage;
import com.as.common.messages.LoginMessage;
import com.as.common.messages.VoucherType;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small stand-in for the ASUI server: it listens on the address in its settings, greets each
 * client with the company and its clock, logs users in against its data file and keeps each
 * client's session. Messages are serialized objects, as the client sends them.
 */
public final class StubServer {

    private final StubData data;
    private final ServerSocket socket;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    /** The master records by kind, as the login snapshot sends them; what clients send is kept here. */
    private final Hashtable<String, Vector<Object>> masters = new Hashtable<>();

    /** One connected client and its session. */
    final class Client {
        final Socket socket;
        final ObjectOutputStream out;
        SessionRecord session;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new ObjectOutputStream(socket.getOutputStream());
            this.out.flush();
        }

        synchronized void send(Serializable message) throws IOException {
            out.writeObject(message);
            out.flush();
            out.reset();
        }
    }

    public StubServer(Path dataFile, String host, int port) throws IOException {
        data = new StubData(dataFile);
        socket = new ServerSocket(port, 50, InetAddress.getByName(host));
        loadMasters();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** Accepts clients until closed, each on its own thread. */
    public void serve() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> talk(s), "stub-client-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException ex) {
                if (!socket.isClosed()) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void close() throws IOException {
        socket.close();
        for (Client c : clients) {
            c.socket.close();
        }
    }

    private void talk(Socket s) {
        Client client = null;
        try (s) {
            client = new Client(s);
            ObjectInputStream in = new ObjectInputStream(s.getInputStream());
            clients.add(client);
            client.send(greeting());
            while (true) {
                Object message = in.readObject();
                Serializable reply = handle(client, message);
                if (reply != null) {
                    client.send(reply);
                }
            }
        } catch (IOException | ClassNotFoundException ex) {
            // The client went away.
        } finally {
            clients.remove(client);
        }
    }

    /** The answer to one message, or null when there is none. */
    Serializable handle(Client client, Object message) {
        if (message instanceof LoginMessage) {
            return login(client, (LoginMessage) message);
        }
        if (message instanceof ListenerMessage && ((ListenerMessage) message).getRequestId() != 0) {
            return lookup((ListenerMessage) message);
        }
        if (message instanceof ListenerMessage && "logout".equals(((ListenerMessage) message).getMethod())) {
            client.session = null;
            return null;
        }
        if (message instanceof Account2) {
            Account2 ledger = (Account2) message;
            if (ledger.getId() == 0) {
                ledger.setId(nextId("accounts"));
            }
            store(client, "accounts", ledger, ledger.getId(), "updateLedgerList");
            return null;
        }
        if (message instanceof ItemMaster) {
            ItemMaster item = (ItemMaster) message;
            if (item.getId() == 0) {
                item.setId(nextId("items"));
            }
            store(client, "items", item, item.getId(), "itemUpdateList");
            return null;
        }
        System.out.println("stub: no handler for " + message.getClass().getName());
        return null;
    }

    private ClientUpdateMessage greeting() {
        ClientUpdateMessage hello = new ClientUpdateMessage();
        hello.setServerTime(System.currentTimeMillis());
        hello.setServerTimeZone(data.get("timezone"));
        hello.setCompany(company());
        return hello;
    }

    private CompanyMessage company() {
        CompanyMessage company = new CompanyMessage();
        company.setId(Long.parseLong(data.get("company.id")));
        company.setName(data.get("company.name"));
        company.setAddress(data.get("company.address"));
        company.setCity(data.get("company.city"));
        company.setEmail(data.get("company.email"));
        company.setPhone(data.get("company.mobile"));
        company.setState(data.get("company.state"));
        return company;
    }

    private ClientUpdateMessage login(Client client, LoginMessage login) {
        ClientUpdateMessage reply = greeting();
        StubData.User user = data.findUser(String.valueOf(login.getLoginName()).trim());
        if (user == null || !user.password.equals(login.getPassword())) {
            reply.setMessage("Invalid login name or password.");
            return reply;
        }
        SessionRecord session = new SessionRecord();
        session.setUserId(user.id);
        session.setUserName(user.name);
        session.setLoginName(user.login);
        session.setRoleType(user.type);
        session.setToken(UUID.randomUUID().toString());
        client.session = session;
        reply.setLoggedIn(true);
        reply.setSession(session);
        reply.getMasters().put("rights", new ArrayList<>(user.rights));
        synchronized (masters) {
            for (Map.Entry<String, Vector<Object>> kind : masters.entrySet()) {
                reply.getMasters().put(kind.getKey(), new Vector<>(kind.getValue()));
            }
        }
        reply.getMasters().put("financialYear", financialYear());
        return reply;
    }

    /** Builds the master records of the data file with the message classes the client reads. */
    private void loadMasters() {
        Vector<Object> groups = new Vector<>();
        for (Map<String, String> row : data.records("group")) {
            Account group = new Account();
            group.setId(Long.parseLong(row.get("n")));
            group.setName(row.get("name"));
            group.setGroupId(Long.parseLong(row.getOrDefault("parent", "0")));
            group.setParentId(group.getGroupId());
            group.setNature(row.get("nature"));
            groups.add(group);
        }
        masters.put("groups", groups);
        Vector<Object> ledgers = new Vector<>();
        for (Map<String, String> row : data.records("ledger")) {
            Account2 ledger = new LedgerAccount();
            ledger.setId(Long.parseLong(row.get("n")));
            ledger.setName(row.get("name"));
            ledger.setGroupId(Long.parseLong(row.getOrDefault("group", "0")));
            ledger.setType(row.get("type"));
            ledger.setCity(row.get("city"));
            ledgers.add(ledger);
        }
        masters.put("accounts", ledgers);
        Vector<Object> itemGroups = new Vector<>();
        for (Map<String, String> row : data.records("itemGroup")) {
            ItemGroup group = new ItemGroup();
            group.setId(Long.parseLong(row.getOrDefault("id", row.get("n"))));
            group.setName(row.get("name"));
            group.setParentId(Long.parseLong(row.getOrDefault("parent", "0")));
            itemGroups.add(group);
        }
        masters.put("itemGroups", itemGroups);
        Vector<Object> items = new Vector<>();
        for (Map<String, String> row : data.records("item")) {
            ItemMaster item = new ItemMaster();
            item.setId(Long.parseLong(row.get("n")));
            item.setName(row.get("name"));
            item.setGroupId(Long.valueOf(row.getOrDefault("group", "0")));
            item.setRate(new BigDecimal(row.getOrDefault("rate", "0")));
            items.add(item);
        }
        masters.put("items", items);
        Vector<Object> taxRates = new Vector<>();
        for (Map<String, String> row : data.records("taxRate")) {
            TaxRate rate = new TaxRate();
            rate.setId(Long.parseLong(row.get("n")));
            rate.setName(row.get("name"));
            rate.setRate(new BigDecimal(row.getOrDefault("rate", "0")));
            taxRates.add(rate);
        }
        masters.put("taxRates", taxRates);
        Vector<Object> voucherTypes = new Vector<>();
        for (Map<String, String> row : data.records("voucherType")) {
            VoucherType type = new VoucherType();
            type.setId(Long.valueOf(row.get("id")));
            type.setCategory(Integer.parseInt(row.getOrDefault("category", "0")));
            voucherTypes.add(type);
        }
        masters.put("voucherTypes", voucherTypes);
    }

    private FinancialYear financialYear() {
        FinancialYear year = new FinancialYear();
        year.setId(1);
        year.setStartDate(java.sql.Date.valueOf(data.get("financialYear.start")));
        year.setEndDate(java.sql.Date.valueOf(data.get("financialYear.end")));
        return year;
    }

    private long nextId(String kind) {
        long max = 0;
        synchronized (masters) {
            for (Object row : masters.getOrDefault(kind, new Vector<>())) {
                Object id = row instanceof Account ? (Object) ((Account) row).getId() : row instanceof ItemMaster ? ((ItemMaster) row).getId() : null;
                max = id instanceof Long ? Math.max(max, (Long) id) : max;
            }
        }
        return max + 1;
    }

    /**
     * Keeps a created or modified master record (replacing the one with its id) and broadcasts it
     * to every client, telling the sender alone that it is the original client.
     */
    private void store(Client sender, String kind, AdjustmentEntry record, long id, String listenerMethod) {
        synchronized (masters) {
            Vector<Object> rows = masters.computeIfAbsent(kind, k -> new Vector<>());
            rows.removeIf(row -> row instanceof Account ? ((Account) row).getId() == id
                    : row instanceof ItemMaster && ((ItemMaster) row).getId() == id);
            rows.add(record);
        }
        for (Client client : clients) {
            synchronized (client) {
                record.setOriginalClient(client == sender);
                ListenerMessage notice = new ListenerMessage(null, listenerMethod, record);
                notice.setMaster(kind);
                notice.setEntity(record);
                try {
                    client.send(notice);
                } catch (IOException ex) {
                    // That client went away.
                }
            }
        }
    }

    /**
     * Answers a client's lookup (fetchEntity: a key and an entity type) with the record whose id or
     * name is the key, from the masters held; null when none is.
     */
    private ListenerMessage lookup(ListenerMessage request) {
        Object key = request.getArgs().length > 0 ? request.getArgs()[0] : null;
        Object found = null;
        synchronized (masters) {
            for (Vector<Object> rows : masters.values()) {
                for (Object row : rows) {
                    if (found == null && matches(row, key)) {
                        found = row;
                    }
                }
            }
        }
        ListenerMessage answer = new ListenerMessage(null, request.getMethod(), found);
        answer.setRequestId(request.getRequestId());
        return answer;
    }

    private static boolean matches(Object row, Object key) {
        if (key == null) {
            return false;
        }
        long id = row instanceof Account ? ((Account) row).getId() : row instanceof ItemMaster ? ((ItemMaster) row).getId() : -1;
        String name = row instanceof Account ? ((Account) row).getName() : row instanceof ItemMaster ? ((ItemMaster) row).getName() : null;
        return key instanceof Number ? ((Number) key).longValue() == id : String.valueOf(key).trim().equalsIgnoreCase(name);
    }

    /** Starts the stand-in with the settings file given, or server.properties here. */
    public static void main(String[] args) throws IOException {
        Path settingsFile = Paths.get(args.length > 0 ? args[0] : "server.properties").toAbsolutePath();
        Properties settings = new Properties();
        try (InputStream in = Files.newInputStream(settingsFile)) {
            settings.load(in);
        }
        Path dataFile = settingsFile.resolveSibling(settings.getProperty("data", "data.properties"));
        StubServer server = new StubServer(dataFile, settings.getProperty("host", "127.0.0.1"),
                Integer.parseInt(settings.getProperty("port", "7391")));
        System.out.println("ASUI server stand-in listening on " + settings.getProperty("host", "127.0.0.1") + ":" + server.getPort());
        server.serve();
    }
}
