#!/usr/bin/env python3
"""Makes the shipped data files in src/main/res/raw: base_nat, base_mag and cities (small SQLite
databases) and base_rank (the empty ranking text file).

The tables and columns are the ones the code queries:
- base_nat, attached as "nat": articles, produits (FTS4), autosuggest_ref (FTS4, its MATCH uses
  the FTS4 "^" anchor), substituable, DriveWin, ListeMag, struct_vente (category tree) and ean
  (EAN code -> cug, for the product search by EAN).
- base_mag, attached as "mag": prix_articles, flux_mag_config (with the row that marks the
  product nodes as comma-concatenated), noeuds_produits, noeuds_rubriques.
- cities, attached as "city": cities.
- base_rank: "\\r\\n", an empty ranking (installed as rank_zero.txt).

Prices (prix, prix_barre, prix_quantite) are in hundredths of the currency unit. Product, store and
brand names are made up. The output is the same bytes on every run with the same SQLite library:
fixed content, no timestamps, VACUUM at the end.

Usage: python3 build/make_databases.py   (prints the size and CRC32 of each file, the values that
Config and AuchanConfigImpl must carry).
"""

import os
import sqlite3
import unicodedata
import zlib

RAW_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "res", "raw")

# --- categories: (id, name, parent, ordre, icone, has_products); "0" is the root -----------------
CATEGORIES = [
    ("100", "Fruits et légumes", "0", 1, "fruits_legumes.png", 0),
    ("101", "Fruits", "100", 1, "fruits.png", 1),
    ("102", "Légumes", "100", 2, "legumes.png", 1),
    ("200", "Crèmerie", "0", 2, "cremerie.png", 0),
    ("201", "Lait", "200", 1, "lait.png", 1),
    ("202", "Oeufs", "200", 2, "oeufs.png", 1),
    ("203", "Yaourts et beurre", "200", 3, "yaourts.png", 1),
    ("300", "Épicerie", "0", 3, "epicerie.png", 0),
    ("301", "Farine et sucre", "300", 1, "farine.png", 1),
    ("302", "Pâtes et riz", "300", 2, "pates.png", 1),
    ("303", "Petit déjeuner", "300", 3, "petit_dejeuner.png", 1),
    ("400", "Boissons", "0", 4, "boissons.png", 0),
    ("401", "Eaux", "400", 1, "eaux.png", 1),
    ("402", "Jus de fruits", "400", 2, "jus.png", 1),
]

# Pseudo-categories that the screens open: "0P" (promotions, PromoFragment and the shelves'
# selection) and "0N" (new products, menu "Nouveautés"). Their children "<id>P" and "<id>N" are a
# shelf's promoted or new products, listed in the store database's product nodes (computed from
# the prices' promo and nouveau flags in make_mag).
PSEUDO_CATEGORIES = [("P", "0P", 2), ("N", "0N", 3)]

# --- products ----------------------------------------------------------------------------------
# article: cug, category, name, brand, line, description, pictos, quantity, unit, pack quantity,
#          warning, variable weight flag, quantity label, recommandation, note, nb_notes
# price (None = not sold in the stores): prix_barre, prix, promo, nouveau, val_cagnottage,
#          type_cagnottage, accroche, accroche_longue, prix_quantite, origine, quantite_promo,
#          remise_immediate
def product(cug, cat, name, brand, line, desc, pictos, qty, unit, label, price,
            pack=1, warning="", variable="0", reco=0, note=0, nb_notes=0):
    return dict(cug=cug, cat=cat, name=name, brand=brand, line=line, desc=desc, pictos=pictos,
                qty=qty, unit=unit, pack=pack, warning=warning, variable=variable, label=label,
                reco=reco, note=note, nb_notes=nb_notes, price=price)


def price(prix, per_unit, origin="", crossed=0, promo=0, new=0, jackpot=0, jackpot_type="",
          teaser="", long_teaser="", promo_qty=0, immediate=0):
    return (crossed, prix, promo, new, jackpot, jackpot_type, teaser, long_teaser, per_unit,
            origin, "", promo_qty, immediate)


PRODUCTS = [
    product("100101", "101", "Pommes Gala", "Marque maison", "", "Pommes Gala, catégorie 1",
            "origine_france.gif", 1.0, "K", "Le sachet de 1 kg", price(249, 249, "France"),
            reco=1, note=4, nb_notes=12),
    product("100102", "101", "Bananes", "Marque maison", "", "Bananes vendues au poids", "",
            1.0, "K", "Environ 1 kg", price(199, 199, "Martinique"), variable="1"),
    product("100103", "101", "Oranges à jus", "Marque maison", "", "Oranges à jus, filet de 2 kg",
            "", 2.0, "K", "Le filet de 2 kg",
            price(399, 200, "Espagne", crossed=499, promo=1, teaser="-20%",
                  long_teaser="20% de remise sur le filet")),
    product("100104", "101", "Citrons jaunes bio", "Ferme locale", "Bio", "Citrons jaunes bio",
            "bio.gif", 4.0, "Pièce", "Les 4", price(229, 57, "Italie")),
    product("100201", "102", "Pommes de terre", "Ferme locale", "", "Pommes de terre de consommation",
            "origine_france.gif", 2.5, "K", "Le sac de 2,5 kg", price(349, 140, "France")),
    product("100202", "102", "Carottes", "Ferme locale", "", "Carottes, catégorie 1", "", 1.0, "K",
            "Le sachet de 1 kg", price(129, 129, "France")),
    product("100203", "102", "Tomates grappe", "Ferme locale", "", "Tomates en grappe", "", 0.5, "K",
            "La barquette de 500 g", price(199, 398, "France", new=1)),
    product("100301", "201", "Lait demi-écrémé", "Marque maison", "", "Lait UHT demi-écrémé", "",
            1.0, "L", "La bouteille de 1 L", price(95, 95, "France"), reco=1, note=5, nb_notes=30),
    product("100302", "201", "Lait demi-écrémé 6 x 1 L", "Marque maison", "",
            "Lait UHT demi-écrémé, pack de 6", "", 6.0, "L", "Le pack de 6 x 1 L",
            price(549, 92, "France", crossed=570, promo=1, jackpot=50, jackpot_type="CM",
                  teaser="0,50 € sur la carte", long_teaser="0,50 € versés sur la carte fidélité"),
            pack=6),
    product("100303", "201", "Lait entier bio", "Ferme locale", "Bio", "Lait entier bio", "bio.gif",
            1.0, "L", "La bouteille de 1 L", price(129, 129, "France")),
    product("100401", "202", "Oeufs frais x6", "Ferme locale", "", "Oeufs frais de poules élevées au sol",
            "", 6.0, "Pièce", "La boîte de 6", price(189, 32, "France"), warning="Produit fragile"),
    product("100402", "202", "Oeufs plein air x12", "Ferme locale", "",
            "Oeufs frais de poules élevées en plein air", "", 12.0, "Pièce", "La boîte de 12",
            price(359, 30, "France", jackpot=10, jackpot_type="CT", teaser="10% sur la carte"),
            warning="Produit fragile"),
    product("100501", "203", "Yaourts nature", "Marque maison", "", "Yaourts nature, 8 x 125 g", "",
            1.0, "K", "Les 8 pots de 125 g", price(159, 159, "France"), pack=8),
    product("100502", "203", "Beurre doux", "Ferme locale", "", "Beurre doux, plaquette de 250 g", "",
            0.25, "K", "La plaquette de 250 g", price(229, 916, "France")),
    product("100601", "301", "Farine de blé", "Moulin du pays", "", "Farine de blé type 55", "", 1.0,
            "K", "Le paquet de 1 kg", price(89, 89, "France")),
    product("100602", "301", "Sucre en poudre", "Marque maison", "", "Sucre blanc en poudre", "", 1.0,
            "K", "Le paquet de 1 kg", price(119, 119, "France")),
    product("100701", "302", "Spaghetti", "Marque maison", "", "Spaghetti de blé dur", "", 0.5, "K",
            "Le paquet de 500 g", price(99, 198, "Italie")),
    product("100702", "302", "Riz long", "Marque maison", "", "Riz long grain", "", 1.0, "K",
            "Le paquet de 1 kg", price(169, 169, "Italie")),
    product("100703", "302", "Riz basmati", "Marque maison", "", "Riz basmati", "", 1.0, "K",
            "Le paquet de 1 kg", None),
    product("100801", "303", "Café moulu", "Bon matin", "", "Café moulu pur arabica", "", 0.25, "K",
            "Le paquet de 250 g",
            price(299, 1196, "", promo=1, teaser="2e à -50%",
                  long_teaser="Le 2e paquet à -50% en caisse", promo_qty=2, immediate=1)),
    product("100802", "303", "Confiture de fraises", "Bon matin", "", "Confiture extra de fraises", "",
            0.37, "K", "Le pot de 370 g", price(249, 673, "France")),
    product("100901", "401", "Eau de source 6 x 1,5 L", "Source claire", "", "Eau de source plate", "",
            9.0, "L", "Le pack de 6 x 1,5 L", price(179, 20, "France"), pack=6),
    product("101001", "402", "Jus d'orange", "Marque maison", "", "Pur jus d'orange sans pulpe", "",
            1.0, "L", "La bouteille de 1 L", price(199, 199, "", new=1)),
]

SUBSTITUABLE = ["100102", "100301", "100703"]

# (cug, points, description, LowerDateLimit, UpperDateLimit), dates in epoch seconds (UTC)
DRIVEWIN = [
    ("100301", 50, "50 points offerts sur la carte", 1704067200, 2145916800),  # 2024-01-01..2038-01-01
    ("100801", 100, "100 points offerts sur la carte", 1704067200, 2145916800),
    ("100502", 30, "30 points offerts sur la carte", 1577836800, 1609459199),  # 2020, expired
]

AUTOSUGGEST = ["lait", "oeufs", "farine", "pommes", "pommes de terre", "lait demi ecreme",
               "beurre", "cafe", "carottes", "confiture", "eau", "jus d orange", "riz", "spaghetti",
               "sucre", "tomates", "yaourts"]

# ListeMag: statut 1 = open, 2 = closed (Store.STATUS_CLOSED)
STORES = [
    (1, "101", "Drive Lille Centre", 1, "50.6330,3.0580", "12 rue de la Gare", 59000, "Lille", "59",
     "03 53 01 00 01", "03 53 01 00 11", "Du lundi au samedi", "8h00 à 21h00", "Claire Martin",
     "drive.lille-centre@example.org", "contact.lille-centre@example.org", "1", "9h00", "12h30"),
    (2, "102", "Drive Lille Sud", 1, "50.6050,3.0550", "5 avenue du Marché", 59000, "Lille", "59",
     "03 53 01 00 02", "03 53 01 00 12", "Du lundi au samedi", "8h30 à 20h00", "Paul Durand",
     "drive.lille-sud@example.org", "contact.lille-sud@example.org", "0", "", ""),
    (3, "201", "Drive Roubaix", 1, "50.6900,3.1800", "40 boulevard de Paris", 59100, "Roubaix", "59",
     "03 53 01 00 03", "03 53 01 00 13", "Du lundi au samedi", "8h30 à 20h30", "Sophie Bernard",
     "drive.roubaix@example.org", "contact.roubaix@example.org", "1", "", ""),
    (4, "202", "Drive Roubaix Nord", 2, "50.7050,3.1700", "3 rue du Canal", 59100, "Roubaix", "59",
     "03 53 01 00 04", "03 53 01 00 14", "Fermé", "", "Luc Petit",
     "drive.roubaix-nord@example.org", "contact.roubaix-nord@example.org", "0", "", ""),
]

CITIES = [
    ("59000", "Lille", 50.6311, 3.0468),
    ("59800", "Lille", 50.6372, 3.0633),
    ("59100", "Roubaix", 50.6942, 3.1746),
    ("59200", "Tourcoing", 50.7239, 3.1612),
    ("59650", "Villeneuve-d'Ascq", 50.6233, 3.1450),
    ("59130", "Lambersart", 50.6500, 3.0250),
]


def plain(text):
    """Lower case ASCII words, as the search code cleans its words before a MATCH."""
    text = unicodedata.normalize("NFKD", text).encode("ascii", "ignore").decode("ascii").lower()
    return " ".join("".join(ch if ch.isalnum() else " " for ch in text).split())


def ean13(cug):
    """A made-up EAN-13 in the restricted-circulation range 20..29: 20 + cug + 0000 + check digit."""
    digits = "20" + cug + "0000"
    total = sum(int(d) * (3 if i % 2 else 1) for i, d in enumerate(digits))
    return digits + str((10 - total % 10) % 10)


def pseudo_nodes(suffix, flag):
    """(id, name, icon, cugs) of each root shelf with products whose price has the flag set
    (index 2 = promo, 3 = nouveau): the shelf's id with the suffix, its name and icon."""
    parents = {c[0]: c[2] for c in CATEGORIES}
    nodes = []
    for cat in CATEGORIES:
        if cat[2] == "0":
            cugs = [p["cug"] for p in PRODUCTS if p["price"] is not None and p["price"][flag]
                    and parents[p["cat"]] == cat[0]]
            if cugs:
                nodes.append((cat[0] + suffix, cat[1], cat[4], cugs))
    return nodes


def open_new(name):
    path = os.path.join(RAW_DIR, name)
    for p in (path, path + "-journal"):
        if os.path.exists(p):
            os.remove(p)
    db = sqlite3.connect(path, isolation_level=None)
    db.execute("PRAGMA page_size = 4096")
    db.execute("PRAGMA journal_mode = DELETE")
    db.execute("BEGIN")
    return path, db


def close(db):
    db.execute("COMMIT")
    db.execute("VACUUM")
    db.close()


def make_nat():
    path, db = open_new("base_nat")
    db.execute("""CREATE TABLE articles (cug TEXT PRIMARY KEY, marque TEXT, ligne_produit TEXT,
        description TEXT, nom_produit TEXT, icones TEXT, quantity REAL, unit TEXT, cat_maitre TEXT,
        produit_commande INTEGER, packQuantity INTEGER, avertissement TEXT, nom_image TEXT,
        FlagPoidsVariable TEXT, libelle_quantite TEXT, recommandation INTEGER, note INTEGER,
        nb_notes INTEGER)""")
    db.execute("CREATE VIRTUAL TABLE produits USING fts4(cug, texte)")
    db.execute("CREATE VIRTUAL TABLE autosuggest_ref USING fts4(ordre, value)")
    db.execute("CREATE TABLE substituable (cug TEXT PRIMARY KEY)")
    db.execute("""CREATE TABLE DriveWin (cug TEXT, NbPoint INTEGER, description TEXT,
        LowerDateLimit INTEGER, UpperDateLimit INTEGER)""")
    db.execute("""CREATE TABLE ListeMag (ordre INTEGER PRIMARY KEY, id TEXT, nommag TEXT,
        statut INTEGER, avad TEXT, num_et_rue TEXT, code_postal INTEGER, ville TEXT,
        departement TEXT, telephone TEXT, fax TEXT, ouverture TEXT, fermeture TEXT,
        nom_directeur TEXT, mail TEXT, nom_img_directeur TEXT, mini_basket_activation TEXT,
        heure_ouverture_dimanche TEXT, heure_fermeture_dimanche TEXT)""")
    db.execute("""CREATE TABLE struct_vente (lvl_current TEXT PRIMARY KEY, name TEXT,
        lvl_parent TEXT, ordre INTEGER, icone TEXT, has_products INTEGER)""")
    db.execute("CREATE TABLE ean (ean TEXT PRIMARY KEY, cug TEXT)")

    names = {c[0]: c[1] for c in CATEGORIES}
    for docid, p in enumerate(PRODUCTS, 1):
        db.execute("INSERT INTO articles VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                   (p["cug"], p["brand"], p["line"], p["desc"], p["name"], p["pictos"], p["qty"],
                    p["unit"], p["cat"], 1, p["pack"], p["warning"], p["cug"] + ".jpg",
                    p["variable"], p["label"], p["reco"], p["note"], p["nb_notes"]))
        words = plain(" ".join((p["name"], p["brand"], p["line"], names[p["cat"]])))
        db.execute("INSERT INTO produits (docid, cug, texte) VALUES (?,?,?)", (docid, p["cug"], words))
        db.execute("INSERT INTO ean VALUES (?,?)", (ean13(p["cug"]), p["cug"]))
    db.execute("INSERT INTO produits (produits) VALUES ('optimize')")
    for ordre, value in enumerate(AUTOSUGGEST, 1):
        db.execute("INSERT INTO autosuggest_ref (docid, ordre, value) VALUES (?,?,?)",
                   (ordre, str(ordre), value))
    db.execute("INSERT INTO autosuggest_ref (autosuggest_ref) VALUES ('optimize')")
    db.executemany("INSERT INTO substituable VALUES (?)", [(c,) for c in SUBSTITUABLE])
    db.executemany("INSERT INTO DriveWin VALUES (?,?,?,?,?)", DRIVEWIN)
    db.executemany("INSERT INTO ListeMag VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", STORES)
    db.executemany("INSERT INTO struct_vente VALUES (?,?,?,?,?,?)", CATEGORIES)
    for suffix, parent, flag in PSEUDO_CATEGORIES:
        for cat_id, name, icon, cugs in pseudo_nodes(suffix, flag):
            ordre = [c[0] for c in CATEGORIES if c[2] == "0"].index(cat_id[:-1]) + 1
            db.execute("INSERT INTO struct_vente VALUES (?,?,?,?,?,?)", (cat_id, name, parent, ordre, icon, 1))
    close(db)
    return path


def make_mag():
    path, db = open_new("base_mag")
    db.execute("""CREATE TABLE prix_articles (cug TEXT PRIMARY KEY, prix_barre INTEGER, prix INTEGER,
        promo INTEGER, nouveau INTEGER, val_cagnottage INTEGER, type_cagnottage TEXT,
        accroche TEXT, accroche_longue TEXT, prix_quantite INTEGER, origine TEXT,
        date_de_livraison TEXT, quantite_promo INTEGER, remise_immediate INTEGER)""")
    db.execute("CREATE TABLE flux_mag_config (table_name TEXT, name TEXT, value TEXT)")
    db.execute("CREATE TABLE noeuds_produits (mag_id TEXT PRIMARY KEY, product_id TEXT)")
    db.execute("CREATE TABLE noeuds_rubriques (id_shelves TEXT PRIMARY KEY, nb_product INTEGER)")

    for p in PRODUCTS:
        if p["price"] is not None:
            db.execute("INSERT INTO prix_articles VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                       (p["cug"],) + p["price"])
    db.execute("INSERT INTO flux_mag_config VALUES ('noeuds_produits', 'ConcatSeparator', ',')")
    counts = {}
    for cat in CATEGORIES:
        if cat[5]:
            cugs = [p["cug"] for p in PRODUCTS if p["cat"] == cat[0]]
            db.execute("INSERT INTO noeuds_produits VALUES (?,?)", (cat[0], ",".join(cugs)))
            counts[cat[0]] = len(cugs)
            counts[cat[2]] = counts.get(cat[2], 0) + len(cugs)
    for cat in CATEGORIES:
        db.execute("INSERT INTO noeuds_rubriques VALUES (?,?)", (cat[0], counts.get(cat[0], 0)))
    for suffix, parent, flag in PSEUDO_CATEGORIES:
        for cat_id, name, icon, cugs in pseudo_nodes(suffix, flag):
            db.execute("INSERT INTO noeuds_produits VALUES (?,?)", (cat_id, ",".join(cugs)))
            db.execute("INSERT INTO noeuds_rubriques VALUES (?,?)", (cat_id, len(cugs)))
    close(db)
    return path


def make_cities():
    path, db = open_new("cities")
    db.execute("CREATE TABLE cities (cp TEXT, name TEXT, lat REAL, long REAL)")
    db.executemany("INSERT INTO cities VALUES (?,?,?,?)", CITIES)
    close(db)
    return path


def make_rank():
    path = os.path.join(RAW_DIR, "base_rank")
    with open(path, "wb") as f:
        f.write(b"\r\n")
    return path


def main():
    os.makedirs(RAW_DIR, exist_ok=True)
    for path in (make_nat(), make_mag(), make_rank(), make_cities()):
        with open(path, "rb") as f:
            data = f.read()
        print("%-10s size %d crc32 %08X" % (os.path.basename(path), len(data), zlib.crc32(data)))


if __name__ == "__main__":
    main()
