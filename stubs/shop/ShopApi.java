/*
 * Stand-in for the shop's API server, which can't be had here: a small HTTP server on this machine
 * that computes the full dashboard of a range from the shop records of shop-data.json beside it,
 * and serves the products' cover images at the paths that file names.
 */
package shop;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopApi {

    static class Customer { int id; String firstname; String lastname; }
    static class Product { int id; String name; String category; String cover_image; int stock; int active; }
    static class Line { int product; int quantity; BigDecimal price; }
    static class Order { int customer; LocalDateTime time; List<Line> lines; }
    static class Visit { String page; LocalDateTime time; }
    static class Cart { BigDecimal value; LocalDateTime time; }
    static class Data { List<Customer> customers; List<Product> products; List<Order> orders; List<Visit> visits; List<Cart> carts; }

    private static final Pattern RANGE = Pattern.compile("(?:^|&)range_type=(\\d+)(?:&|$)");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Path dir;
    private final Data data;
    private final Gson gson = new Gson();

    private ShopApi(Path dir) throws IOException {
        this.dir = dir;
        Gson reader = new Gson().newBuilder().registerTypeAdapter(LocalDateTime.class,
                (com.google.gson.JsonDeserializer<LocalDateTime>) (json, type, context) -> LocalDateTime.parse(json.getAsString())).create();
        try (Reader in = Files.newBufferedReader(dir.resolve("shop-data.json"))) {
            data = reader.fromJson(in, Data.class);
        }
    }

    /**
     * Serves the records of dir/shop-data.json on this machine's loopback address. The clock is the
     * shop.now setting (yyyy-MM-ddTHH:mm) where it is set, else the machine's.
     */
    public static HttpServer start(int port, Path dir) throws IOException {
        ShopApi api = new ShopApi(dir);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                api.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        if (path.equals("/api/v1/full_dashboard/")) {
            Matcher range = RANGE.matcher(query == null ? "" : query);
            int rangeType = range.find() ? Integer.parseInt(range.group(1)) : 0;
            if (rangeType < 1 || rangeType > 6) {
                send(exchange, 400, "application/json", gson.toJson(Map.of("error", "unknown range_type")).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", gson.toJson(dashboard(rangeType, now())).getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        for (Product product : data.products) {
            if (path.equals("/" + product.cover_image)) {
                send(exchange, 200, "image/png", Files.readAllBytes(dir.resolve(product.cover_image)));
                return;
            }
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static LocalDateTime now() {
        String setting = System.getProperty("shop.now", "");
        return setting.isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(setting);
    }

    /** The first and the last day of a range: 1 today, 2 this month, 3 this year, 4 yesterday, 5 previous month, 6 previous year. */
    static LocalDate[] days(int rangeType, LocalDate today) {
        switch (rangeType) {
            case 1: return new LocalDate[] {today, today};
            case 2: return new LocalDate[] {today.withDayOfMonth(1), today};
            case 3: return new LocalDate[] {today.withDayOfYear(1), today};
            case 4: return new LocalDate[] {today.minusDays(1), today.minusDays(1)};
            case 5: LocalDate month = today.withDayOfMonth(1).minusMonths(1);
                return new LocalDate[] {month, month.plusMonths(1).minusDays(1)};
            default: LocalDate year = today.withDayOfYear(1).minusYears(1);
                return new LocalDate[] {year, year.plusYears(1).minusDays(1)};
        }
    }

    Map<String, Object> dashboard(int rangeType, LocalDateTime now) {
        LocalDate[] days = days(rangeType, now.toLocalDate());
        List<Order> orders = new ArrayList<>();
        for (Order order : data.orders) {
            if (within(order.time, days)) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((Order order) -> order.time).reversed());
        List<Visit> visits = new ArrayList<>();
        for (Visit visit : data.visits) {
            if (within(visit.time, days)) {
                visits.add(visit);
            }
        }
        List<Cart> carts = new ArrayList<>();
        for (Cart cart : data.carts) {
            if (within(cart.time, days)) {
                carts.add(cart);
            }
        }

        Map<String, Object> dashboard = new LinkedHashMap<>();
        dashboard.put("orders_chart", chart("orders", days, orders, order -> order.time, order -> BigDecimal.ONE, false));
        dashboard.put("sales_chart", chart("sales", days, orders, order -> order.time, ShopApi::total, true));
        dashboard.put("visits_chart", chart("visits", days, visits, visit -> visit.time, visit -> BigDecimal.ONE, false));
        dashboard.put("cart_values_chart", chart("cart_values", days, carts, cart -> cart.time, cart -> cart.value, true));

        List<Map<String, Object>> recent = new ArrayList<>();
        Map<Integer, Map<String, Object>> bestSellers = new LinkedHashMap<>();
        for (Order order : orders) {
            int quantity = 0;
            for (Line line : order.lines) {
                quantity += line.quantity;
                Product product = product(line.product);
                Map<String, Object> row = bestSellers.computeIfAbsent(product.id, id -> new LinkedHashMap<>(Map.of(
                        "product_name", product.name, "category", product.category, "cover_image", product.cover_image,
                        "available_quantity", product.stock, "active", product.active,
                        "quantity_sold", 0, "total_price", BigDecimal.ZERO)));
                row.put("quantity_sold", (int) row.get("quantity_sold") + line.quantity);
                row.put("total_price", ((BigDecimal) row.get("total_price")).add(line.price.multiply(BigDecimal.valueOf(line.quantity))));
            }
            Customer customer = customer(order.customer);
            recent.add(Map.of("total", money(total(order)), "total_products_quantity", quantity,
                    "customer", Map.of("firstname", customer.firstname, "lastname", customer.lastname),
                    "inserted_at", order.time.format(MINUTE)));
        }
        List<Map<String, Object>> bestSelling = new ArrayList<>(bestSellers.values());
        bestSelling.sort(Comparator.comparing((Map<String, Object> row) -> (int) row.get("quantity_sold")).reversed());
        for (Map<String, Object> row : bestSelling) {
            row.put("total_price", money((BigDecimal) row.get("total_price")));
        }
        dashboard.put("recent_orders_table", recent);
        dashboard.put("best_selling_products_table", bestSelling);

        Map<String, Integer> pages = new TreeMap<>();
        for (Visit visit : visits) {
            pages.merge(visit.page, 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(pages.entrySet());
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<Map<String, Object>> mostViewed = new ArrayList<>();
        for (Map.Entry<String, Integer> page : ranked) {
            mostViewed.add(Map.of("page_title", page.getKey(), "value", String.valueOf(page.getValue())));
        }
        dashboard.put("most_viewed", Map.of("most_viewed", mostViewed));

        int active = 0;
        int lowStock = 0;
        List<String> categories = new ArrayList<>();
        for (Product product : data.products) {
            active += product.active;
            lowStock += product.stock < 5 ? 1 : 0;
            if (!categories.contains(product.category)) {
                categories.add(product.category);
            }
        }
        dashboard.put("main_dashboard", Map.of("active_products", active, "categories", categories.size(),
                "customers", data.customers.size(), "low_stock_products", lowStock));

        LocalDateTime hourAgo = now.minusHours(1);
        int lastHourVisitors = 0;
        int lastHourCarts = 0;
        for (Visit visit : data.visits) {
            lastHourVisitors += visit.time.isAfter(hourAgo) && !visit.time.isAfter(now) ? 1 : 0;
        }
        for (Cart cart : data.carts) {
            lastHourCarts += cart.time.isAfter(hourAgo) && !cart.time.isAfter(now) ? 1 : 0;
        }
        dashboard.put("dashboard_activity", Map.of("last_hour_visitors", String.valueOf(lastHourVisitors), "last_hour_carts", lastHourCarts));
        return dashboard;
    }

    /** A point a day of the range, each the sum of the values of that day's records, and their total. */
    private static <T> Map<String, Object> chart(String name, LocalDate[] days, List<T> records, Function<T, LocalDateTime> time,
                                                 Function<T, BigDecimal> value, boolean asMoney) {
        Map<LocalDate, BigDecimal> sums = new TreeMap<>();
        for (LocalDate day = days[0]; !day.isAfter(days[1]); day = day.plusDays(1)) {
            sums.put(day, BigDecimal.ZERO);
        }
        BigDecimal total = BigDecimal.ZERO;
        for (T record : records) {
            sums.merge(time.apply(record).toLocalDate(), value.apply(record), BigDecimal::add);
            total = total.add(value.apply(record));
        }
        List<Map<String, Object>> points = new ArrayList<>();
        for (Map.Entry<LocalDate, BigDecimal> sum : sums.entrySet()) {
            points.add(Map.of("date", sum.getKey().toString(), "value", asMoney ? money(sum.getValue()) : sum.getValue().intValue()));
        }
        return Map.of("total", asMoney ? money(total) : total.intValue(), name, points);
    }

    private static boolean within(LocalDateTime time, LocalDate[] days) {
        return !time.toLocalDate().isBefore(days[0]) && !time.toLocalDate().isAfter(days[1]);
    }

    private static BigDecimal total(Order order) {
        BigDecimal total = BigDecimal.ZERO;
        for (Line line : order.lines) {
            total = total.add(line.price.multiply(BigDecimal.valueOf(line.quantity)));
        }
        return total;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private Product product(int id) {
        return data.products.stream().filter(product -> product.id == id).findFirst().orElseThrow();
    }

    private Customer customer(int id) {
        return data.customers.stream().filter(customer -> customer.id == id).findFirst().orElseThrow();
    }
}
