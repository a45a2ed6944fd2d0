// Stands in for the app's own backend, on one localhost port: the "extranet" API (api/portal/...),
// the "corpo" GraphQL API (api/graphql/public/), the "cms" home content (mobile-application/...)
// and the portal/extranet web pages the web views open. It keeps what it is given: users and
// cards, the sessions sign-ins open, chat tokens and channels, ask requests and contact data.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Base64
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackendStandIn {
    /**
     * ErrorResponseModel's "Status", sent by name; app/sync/SyncCoroutine.kt reads its ordinal:
     * 2 = an error shown with its message, 3 = the session is over (signed out).
     */
    enum class Status { OK, NO_DATA, ERROR, UNAUTHORIZED }

    /** The one HTTP status whose body the app reads as ErrorResponseModel (checkUnauthorized); every error answer uses it. */
    const val ERROR_HTTP_STATUS = 401

    data class Card(val number: String, val holder: String, val isPurchaseCard: Boolean = true)
    data class Session(val token: String, val uid: String, val ccid: String, val clientId: String, val login: String) {
        /** The chat user id the app builds from its stored session: "clientId_login" (ChatTokenSync.getCacheKey). */
        val chatUserId get() = "${clientId}_$login"
    }
    data class ChatChannel(val channelId: String, val name: String, val chatUserId: String, val contactId: String, val firstMessage: String)
    data class AskRequest(
        val uid: String, val login: String, val type: String, val email: String, val tel: String,
        val request: String, val pictures: List<String>, val key: String,
    )
    data class Contact(val email: String, val tel: String)

    val host = "127.0.0.1"
    var port = 0; private set
    /** http://127.0.0.1:PORT, no trailing slash: the host for the "cms" and "corpo" clients and the web pages. */
    val baseUrl get() = "http://$host:$port"
    /** The "extranet" client's base: its calls are relative to api/portal/. */
    val extranetUrl get() = "$baseUrl/api/portal/"
    /** Switch on to send every web page to maintenance.html. */
    @Volatile var maintenance = false
    /** Called for each channel CreateChatChannel makes, so a chat server stand-in can hold it too. */
    @Volatile var onChannelCreated: ((ChatChannel) -> Unit)? = null

    private var server: HttpServer? = null
    private var threads: ExecutorService? = null
    private lateinit var dataDir: File
    private var keyPrefix = "APP_"
    private val users = LinkedHashMap<String, String>()
    private val cards = HashMap<String, Card>()
    private val sessionsByToken = LinkedHashMap<String, Session>()
    private val chatTokenUsers = LinkedHashMap<String, String>()
    private val channelList = ArrayList<ChatChannel>()
    private val askList = ArrayList<AskRequest>()
    private val contactsByLogin = HashMap<String, Contact>()
    private val strings = HashMap<String, MutableMap<String, String>>()
    private var stringsVersion = 0
    private val callList = ArrayList<String>()

    val sessions: List<Session> @Synchronized get() = sessionsByToken.values.toList()
    /** chat token -> chat user id, for the chat server stand-in to check a connecting user. */
    val chatTokens: Map<String, String> @Synchronized get() = LinkedHashMap(chatTokenUsers)
    val channels: List<ChatChannel> @Synchronized get() = channelList.toList()
    val askRequests: List<AskRequest> @Synchronized get() = askList.toList()
    val contacts: Map<String, Contact> @Synchronized get() = HashMap(contactsByLogin)
    /** "METHOD /path?query" of each request received, in order. */
    val calls: List<String> @Synchronized get() = callList.toList()

    /** Starts on a free port with fresh state (stopping an earlier start). users: login -> password; cards: login -> card. */
    @Synchronized
    fun start(
        users: Map<String, String> = mapOf("client@shop.example" to "secret-1"),
        cards: Map<String, Card> = mapOf("client@shop.example" to Card("2000000123456", "Client Demo")),
        dataDir: File = File(System.getProperty("backend.data") ?: "stubs/backend/data"),
        stringKeyPrefix: String = appStringKeyPrefix(),
    ): BackendStandIn {
        stop()
        require(dataDir.isDirectory) { "backend stand-in data not found at ${dataDir.absolutePath} (set -Dbackend.data)" }
        this.dataDir = dataDir
        keyPrefix = stringKeyPrefix
        this.users.clear(); this.users.putAll(users)
        this.cards.clear(); this.cards.putAll(cards)
        sessionsByToken.clear(); chatTokenUsers.clear(); contactsByLogin.clear()
        channelList.clear(); askList.clear(); callList.clear()
        for (lang in listOf("fr", "nl")) strings[lang] = properties("strings-$lang.properties").toMutableMap()
        stringsVersion = properties("strings-version.properties").getValue("LastVersionId").toInt()
        maintenance = false
        onChannelCreated = null
        val pool = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(host, 0), 0).apply {
            createContext("/") { handle(it) }
            executor = pool
            start()
            port = address.port
        }
        threads = pool
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        threads?.shutdownNow()
        server = null
        threads = null
    }

    /** Ends the sessions of one login (or all): the next call that needs one answers 401 UNAUTHORIZED. */
    @Synchronized
    fun endSessions(login: String? = null) {
        sessionsByToken.values.removeIf { login == null || it.login == login }
    }

    /** Publishes a changed translation (key as in the data files, e.g. APP_NEW_NAV_HOME): the version goes up by one. */
    @Synchronized
    fun setTranslation(lang: String, key: String, value: String) {
        strings.getValue(lang.lowercase())[key] = value
        stringsVersion++
    }

    // ---- HTTP plumbing ----

    private class Request(
        val method: String, val path: String, val uri: String, val query: Map<String, String>,
        val body: String, val cookies: Map<String, String>,
    )
    private class Reply(val status: Int, val type: String, val body: String, val headers: Map<String, String> = emptyMap())

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val request = Request(
                ex.requestMethod, ex.requestURI.path, ex.requestURI.toString(), form(ex.requestURI.rawQuery),
                ex.requestBody.readBytes().toString(Charsets.UTF_8),
                ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
                    .mapNotNull { c -> c.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0].trim() to it[1].trim() } }.toMap(),
            )
            synchronized(this) {
                callList += "${request.method} ${request.uri}"
                route(request)
            }
        } catch (e: IllegalArgumentException) {
            Reply(400, "text/plain", "bad request: ${e.message}")
        } catch (e: Exception) {
            Reply(500, "text/plain", e.toString())
        }
        try {
            reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            ex.responseHeaders.add("Content-Type", "${reply.type}; charset=utf-8")
            val bytes = reply.body.toByteArray()
            ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }

    private fun route(r: Request): Reply = when {
        r.path.startsWith("/api/portal/") -> extranet(r, r.path.removePrefix("/api/portal/"))
        r.path.trimEnd('/') == "/api/graphql/public" -> only("POST", r) { graphQl(json(r)) }
        r.path.startsWith("/mobile-application/") -> only("GET", r) { home(r.path) }
        else -> web(r)
    }

    private fun only(method: String, r: Request, answer: () -> Reply) =
        if (r.method == method) answer() else Reply(405, "text/plain", "use $method")

    private fun json(r: Request): JsonObject =
        runCatching { Json.parseToJsonElement(r.body).jsonObject }.getOrElse { throw IllegalArgumentException("body is not a JSON object") }

    private fun ok(body: JsonElement, headers: Map<String, String> = emptyMap()) = Reply(200, "application/json", body.toString(), headers)

    private fun status(status: Status, message: String, vararg more: Pair<String, JsonElement>) =
        JsonObject(mapOf("Status" to JsonPrimitive(status.name), "Message" to JsonPrimitive(message)) + more)

    private fun error(lang: String, fr: String, nl: String) =
        Reply(ERROR_HTTP_STATUS, "application/json", status(Status.ERROR, t(lang, fr, nl)).toString())

    private fun unauthorized(lang: String) = Reply(ERROR_HTTP_STATUS, "application/json",
        status(Status.UNAUTHORIZED, t(lang, "Session expirée, veuillez vous reconnecter", "Sessie verlopen, log opnieuw in")).toString())

    // ---- "extranet" API: translations, sign-in, purchased card, ask, contact data ----

    private fun extranet(r: Request, call: String): Reply = when (call) {
        "gettranslationlastversionid" -> only("GET", r) { ok(buildJsonObject { put("LastVersionId", stringsVersion) }) }
        "gettranslationlastresources" -> only("GET", r) {
            ok(JsonObject(mapOf("FR" to stringsJson("fr"), "NL" to stringsJson("nl"))))
        }
        "signin" -> only("POST", r) { signIn(json(r)) }
        "getpurchasecard" -> only("POST", r) { purchasedCard(json(r)) }
        "getlistmessagetype" -> only("POST", r) { askTypes(json(r)) }
        "sendrequest" -> only("POST", r) { ask(json(r)) }
        "getcontact" -> only("POST", r) { contact(json(r), save = false) }
        "savecontact" -> only("POST", r) { contact(json(r), save = true) }
        else -> Reply(404, "text/plain", "no such call: $call")
    }

    private fun stringsJson(lang: String) =
        JsonObject(strings.getValue(lang).toSortedMap()
            .mapKeys { (k, _) -> keyPrefix + k.removePrefix("APP_") }.mapValues { JsonPrimitive(it.value) })

    /** SignInBodyModel -> SigninResponseModel {UID, CCID}, plus the session cookie for the web views. */
    private fun signIn(body: JsonObject): Reply {
        val lang = lang(body)
        val login = body.str("login").orEmpty().trim().ifEmpty { body.str("userid").orEmpty().trim() }
        val password = body.str("password").orEmpty()
        if (login.isEmpty() || password.isEmpty()) {
            return error(lang, "Identifiant et mot de passe requis", "Gebruikersnaam en wachtwoord vereist")
        }
        if (users[login] != password) return error(lang, "Identifiant ou mot de passe incorrect", "Onjuiste gebruikersnaam of wachtwoord")
        val session = openSession(login, body.str("userid").orEmpty().trim())
        return ok(buildJsonObject { put("UID", session.uid); put("CCID", session.ccid) }, sessionCookie(session))
    }

    private fun openSession(login: String, clientId: String): Session {
        val number = (users.keys.indexOf(login) + 1).toString().padStart(6, '0')
        return Session(UUID.randomUUID().toString(), "U$number", "C$number", clientId, login).also { sessionsByToken[it.token] = it }
    }

    private fun sessionCookie(s: Session) = mapOf("Set-Cookie" to "session=${s.token}; Path=/; HttpOnly")

    private fun sessionOf(body: JsonObject): Session? = body.str("uid")?.let { uid -> sessionsByToken.values.lastOrNull { it.uid == uid } }

    /** GetPurchasedCardBodyModel -> GetPurchasedCardResponseModel. */
    private fun purchasedCard(body: JsonObject): Reply {
        val lang = lang(body)
        val session = sessionOf(body) ?: return unauthorized(lang)
        val card = cards[session.login]
            ?: return ok(status(Status.NO_DATA, t(lang, "Aucune carte", "Geen kaart"),
                "PurchaseCardId" to JsonNull, "PurchaseCardName" to JsonNull, "IsPurchaseCard" to JsonNull))
        return ok(status(Status.OK, "", "PurchaseCardId" to JsonPrimitive(card.number),
            "PurchaseCardName" to JsonPrimitive(card.holder), "IsPurchaseCard" to JsonPrimitive(card.isPurchaseCard)))
    }

    private fun askTypeList() = dataJson("ask-types.json").jsonArray.map { it.jsonObject }

    /** AskTypeBodyModel -> AskTypesResponseModel {ListMessageType: [MessageTypeModel]}. */
    private fun askTypes(body: JsonObject): Reply {
        val lang = lang(body)
        val types = askTypeList().sortedBy { it.getValue("OrderId").jsonPrimitive.int }.map { type ->
            JsonObject(type + ("Name" to type.getValue("Name").jsonObject.getValue(lang)))
        }
        return ok(JsonObject(mapOf("ListMessageType" to JsonArray(types))))
    }

    /** AskRequestBodyModel -> AskRequestResponseModel (an empty object); the request is kept. */
    private fun ask(body: JsonObject): Reply {
        val lang = lang(body)
        val session = sessionOf(body) ?: return unauthorized(lang)
        val type = body.str("type").orEmpty()
        val email = body.str("email").orEmpty().trim()
        val tel = body.str("tel").orEmpty().trim()
        val text = body.str("request").orEmpty().trim()
        val pictures = (body["pictures"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
        return when {
            askTypeList().none { it.str("TypeId") == type } -> error(lang, "Type de demande inconnu", "Onbekend soort aanvraag")
            !email.isEmail() -> error(lang, "Adresse e-mail invalide", "Ongeldig e-mailadres")
            tel.isNotEmpty() && !tel.isPhone() -> error(lang, "Numéro de téléphone invalide", "Ongeldig telefoonnummer")
            text.isEmpty() && pictures.isEmpty() -> error(lang, "La demande est vide", "De aanvraag is leeg")
            body.str("picturesAmount")?.toIntOrNull() != pictures.size -> error(lang, "Nombre de photos incorrect", "Onjuist aantal foto's")
            else -> {
                askList += AskRequest(session.uid, session.login, type, email, tel, text, pictures, body.str("key").orEmpty())
                ok(JsonObject(emptyMap()))
            }
        }
    }

    /** Contact data of the signed-in user: {uid} -> {Status, Message, Email, Tel}; savecontact also takes {email, tel}. */
    private fun contact(body: JsonObject, save: Boolean): Reply {
        val lang = lang(body)
        val session = sessionOf(body) ?: return unauthorized(lang)
        var contact = contactsByLogin[session.login] ?: Contact(session.login.takeIf { it.isEmail() }.orEmpty(), "")
        if (save) {
            val email = body.str("email").orEmpty().trim()
            val tel = body.str("tel").orEmpty().trim()
            if (!email.isEmail()) return error(lang, "Adresse e-mail invalide", "Ongeldig e-mailadres")
            if (tel.isNotEmpty() && !tel.isPhone()) return error(lang, "Numéro de téléphone invalide", "Ongeldig telefoonnummer")
            contact = Contact(email, tel).also { contactsByLogin[session.login] = it }
        }
        val message = if (save) t(lang, "Coordonnées enregistrées", "Gegevens opgeslagen") else ""
        return ok(status(Status.OK, message, "Email" to JsonPrimitive(contact.email), "Tel" to JsonPrimitive(contact.tel)))
    }

    // ---- "corpo" GraphQL: CreateChatToken, CreateChatChannel ----

    private fun graphQl(body: JsonObject): Reply {
        val query = body.str("query").orEmpty()
        val operation = Regex("""\{\s*(\w+)\s*\(""").find(query)?.groupValues?.get(1)
        // Arguments written inline (key: "value", escaped as GraphQlCallLambda does), then any variables.
        val input = Regex(""""?(\w+)"?\s*:\s*"((?:[^"\\]|\\.)*)"""").findAll(query)
            .associate { it.groupValues[1] to unescape(it.groupValues[2]) }
            .toMutableMap()
        (body["variables"] as? JsonObject)?.let { v ->
            ((v["input"] as? JsonObject) ?: v).forEach { (k, e) -> (e as? JsonPrimitive)?.contentOrNull?.let { input[k] = it } }
        }
        fun data(payload: JsonObject) = ok(JsonObject(mapOf("data" to JsonObject(mapOf(operation!! to payload)))))
        return when (operation) {
            "CreateChatToken" -> {
                val userId = input["userId"].orEmpty()
                sessionsByToken.values.lastOrNull { it.chatUserId == userId } ?: return unauthorized("fr")
                val token = chatToken(userId).also { chatTokenUsers[it] = userId }
                data(buildJsonObject { put("success", true); put("token", token) })
            }
            "CreateChatChannel" -> {
                val session = sessionsByToken.values.lastOrNull { it.chatUserId == input["clientId"] } ?: return unauthorized("fr")
                val contactId = input["contactId"] ?: session.ccid
                val name = input["chatName"].orEmpty().trim()
                if (contactId != session.ccid || name.isEmpty()) {
                    return data(buildJsonObject { put("success", false); put("channelId", "") })
                }
                val channel = ChatChannel("ask-${channelList.size + 1}", name, session.chatUserId, contactId, input["text"].orEmpty())
                channelList += channel
                onChannelCreated?.invoke(channel)
                data(buildJsonObject { put("success", true); put("channelId", channel.channelId) })
            }
            else -> ok(JsonObject(mapOf("errors" to JsonArray(listOf(buildJsonObject { put("message", "unknown operation $operation") })))))
        }
    }

    /** A JWT-shaped token naming the user (user_id), as chat SDKs read it; the signature part is random. */
    private fun chatToken(userId: String): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        fun part(o: JsonObject) = b64.encodeToString(o.toString().toByteArray())
        return part(buildJsonObject { put("alg", "HS256"); put("typ", "JWT") }) + "." +
            part(buildJsonObject { put("user_id", userId) }) + "." + b64.encodeToString(UUID.randomUUID().toString().toByteArray())
    }

    // ---- "cms": home content ----

    private fun home(path: String): Reply {
        val match = Regex("""^/mobile-application/[^/]+/home-(connected|visitor)\.json$""").find(path)
            ?: return Reply(404, "text/plain", "no such content: $path")
        return ok(dataJson("home-${match.groupValues[1]}.json"))
    }

    // ---- web pages (portal and extranet hosts in the app) ----

    private val webPages = mapOf(
        "/security/user/requestpassword" to "requestpassword.html", "/logincancel" to "logincancel.html",
        "/Register" to "register.html", "/intro.aspx" to "intro.html", "/login" to "login.html", "/maintenance.html" to "maintenance.html",
        "/articles-search" to "articles-search.html", "/addin/acme/app/product/list" to "articles-search.html", "/points-of-sale" to "points-of-sale.html",
        "/privacy-notice" to "privacy.html", "/cookies" to "cookies.html",
    )

    private fun web(r: Request): Reply {
        val page = webPages[r.path] ?: return Reply(404, "text/plain", "no such page: ${r.path}")
        if (r.method != "GET" && !(r.method == "POST" && page == "login.html")) return Reply(405, "text/plain", "use GET")
        if (maintenance && page != "maintenance.html") return redirect("/maintenance.html")
        val lang = if (r.query["lang"]?.startsWith("nl", ignoreCase = true) == true) "nl" else "fr"
        val session = r.cookies["session"]?.let { sessionsByToken[it] }
        val message = when (page) {
            "intro.html" -> session?.let { "${it.login} — ${r.query["redirectUrl"] ?: "intro"}" }
                ?: return redirect("/login?returnUrl=" + URLEncoder.encode(r.uri, Charsets.UTF_8))
            "requestpassword.html" -> when (val login = r.query["login"]) {
                null -> ""
                in users -> t(lang, "Un lien de réinitialisation a été envoyé pour $login", "Een herstellink is verstuurd voor $login")
                else -> t(lang, "Identifiant inconnu", "Onbekende gebruikersnaam")
            }
            "logincancel.html" -> session?.let { t(lang, "Identifiant : ${it.login}", "Gebruikersnaam: ${it.login}") }
                ?: t(lang, "Aucun identifiant connecté", "Geen gebruiker ingelogd")
            "login.html" -> if (r.method == "POST") {
                val f = form(r.body)
                val login = f["login"].orEmpty()
                if (login.isNotEmpty() && users[login] == f["password"]) {
                    return redirect(f["returnUrl"].orEmpty().ifEmpty { "/intro.aspx" }, sessionCookie(openSession(login, "")))
                }
                t(lang, "Identifiant ou mot de passe incorrect", "Onjuiste gebruikersnaam of wachtwoord")
            } else ""
            "articles-search.html" -> (r.query["keywords"] ?: r.query["search"])?.takeIf { it.isNotBlank() }?.let { t(lang, "Résultats pour « $it »", "Resultaten voor « $it »") }.orEmpty()
            "privacy.html" -> t(lang, "Vos données personnelles sont traitées conformément au RGPD.", "Uw persoonsgegevens worden verwerkt volgens de AVG.")
            "cookies.html" -> t(lang, "Ce site utilise des cookies fonctionnels et analytiques.", "Deze site gebruikt functionele en analytische cookies.")
            else -> ""
        }
        val returnUrl = r.query["returnUrl"] ?: form(r.body)["returnUrl"].orEmpty()
        val html = File(dataDir, "web/$page").readText()
            .replace("{{lang}}", lang).replace("{{message}}", escape(message)).replace("{{returnUrl}}", escape(returnUrl))
        return Reply(200, "text/html", html)
    }

    private fun redirect(to: String, headers: Map<String, String> = emptyMap()) = Reply(302, "text/plain", "", headers + ("Location" to to))

    // ---- helpers ----

    private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun lang(body: JsonObject) = if (body.str("cultureid")?.startsWith("nl", ignoreCase = true) == true) "nl" else "fr"

    private fun t(lang: String, fr: String, nl: String) = if (lang == "nl") nl else fr

    private fun String.isEmail() = matches(Regex("""[^@\s]+@[^@\s]+\.[^@\s]+"""))

    private fun String.isPhone() = matches(Regex("""\+?[0-9 ./-]{8,20}"""))

    /** Undoes GraphQL string escapes: \" -> ", \\ -> \, \n -> newline. */
    private fun unescape(s: String) =
        s.replace(Regex("""\\(.)""")) { m -> mapOf("n" to "\n", "r" to "\r")[m.groupValues[1]] ?: m.groupValues[1] }

    private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun form(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
    }

    private fun properties(name: String): Map<String, String> = Properties().run {
        File(dataDir, name).reader(Charsets.UTF_8).use { load(it) }
        stringPropertyNames().associateWith { getProperty(it) }
    }

    @OptIn(ExperimentalSerializationApi::class)
    private val dataFormat = Json { allowComments = true }

    /** A data file parsed (its leading comment dropped), so it is answered as plain JSON. */
    private fun dataJson(name: String): JsonElement = dataFormat.parseToJsonElement(File(dataDir, name).readText())

    /**
     * The app's string resource names start with an app-specific prefix that the data files write
     * as APP_. It is read from the app's R class (package from Robolectric's test_config.properties);
     * plain JVM runs without it keep APP_.
     */
    private fun appStringKeyPrefix(): String = runCatching {
        val config = Properties().apply {
            BackendStandIn::class.java.classLoader.getResourceAsStream("com/android/tools/test_config.properties")!!.use { load(it) }
        }
        val names = Class.forName(config.getProperty("android_custom_package") + ".R\$string").fields.map { it.name }
        names.firstNotNullOf { Regex("""^([A-Za-z]+_)NEW_COMMON_CLOSE$""").find(it)?.groupValues?.get(1) }
    }.getOrDefault("APP_")
}
