#!/usr/bin/env python3
"""Writes src/main/assets/food.sqlite3, the food database that DataBaseHelper copies on first start.

Tables and column names are the ones the app's queries read and write (database/DataBaseHelper.java,
ui/nutrition/...). FC_ID is the USDA food group code as a number (0100 -> 100), as
MainFoodCategoryRecycleredAdapter sends it ("100", "200", ...); NBDO_NO is the USDA NDB number.
Nutrients are per 100 g, stored as text as the app reads them (getString, then parsed); a nutrient
not listed here is "" (read as 0). Figures follow the USDA National Nutrient Database for Standard
Reference, rounded; those of the mixed dishes (baby, fast, restaurant foods, meals) are approximate.
Run: python3 scripts/make_food_db.py
"""
import os
import sqlite3

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets", "food.sqlite3")

CATEGORIES = [
    (100, "Dairy and Egg Products"), (200, "Spices and Herbs"), (300, "Baby Foods"),
    (400, "Fats and Oils"), (500, "Poultry Products"), (600, "Soups, Sauces, and Gravies"),
    (700, "Sausages and Luncheon Meats"), (800, "Breakfast Cereals"), (900, "Fruits and Fruit Juices"),
    (1000, "Pork Products"), (1100, "Vegetables and Vegetable Products"), (1200, "Nut and Seed Products"),
    (1300, "Beef Products"), (1400, "Beverages"), (1500, "Finfish and Shellfish Products"),
    (1600, "Legumes and Legume Products"), (1700, "Lamb, Veal, and Game Products"), (1800, "Baked Products"),
    (1900, "Sweets"), (2000, "Cereal Grains and Pasta"), (2100, "Fast Foods"),
    (2200, "Meals, Entrees, and Side Dishes"), (2500, "Snacks"), (3500, "American Indian/Alaska Native Foods"),
    (3600, "Restaurant Foods"),
]

# Every FOOD_ITEMS column after NBDO_NO, FC_ID and ITEM_DESC, as the app names them.
NUTRIENTS = ["WATER_(g)", "ENERG_Kcal", "PROTEIN_(g)", "LIPID_TOT_(g)", "ASH_(g)", "CARBOHDRT_(g)",
             "FIBER_TD_(g)", "SUGAR_Tot_(g)", "CALCIUM_(mg)", "IRON_(mg)", "MAGNACIUM_(mg)", "PHOSPHORUSH_(mg)",
             "POTASSIUM_(mg)", "SODIUM_(mg)", "ZINC_(mg)", "COPPER_(mg)", "MANGNESE_(mg)", "SELENIUM_(µg)",
             "VIT_C_(mg)", "THIAMIN_(mg)", "RBOFLAVINL_(mg)", "NIACIN_(mg)", "PANTO_ACID_mg)", "VIT_B6_(mg)",
             "FOLTE_TOT_(µg)", "FOLIC_ACID_(µg)", "FOOD_FOLATE_(µg)", "FOLATE_DFE_(µg)", "CHOLINE_TOT_(mg)",
             "VIT_B12_(µg)", "VIT_A_IU", "VIT_A_RAE", "RETINOL_(µg)", "ALPHA_CAROT_(µg)", "BETA_CAROT_(µg)",
             "BETA_CRYPT_(µg)", "LYCOPENE_(µg)", "LUT_ZEA_(µg)", "VIT_E_(mg)", "VIT_D_µg", "VIT_D_IU",
             "VIT_K_(µg)", "FA_SAT_(g)", "FA_MONO_(g)", "FA_POLY_(g)", "CHOLESTRL_(mg)",
             "GMWT_1", "GMWT_DESC1", "GMWT_2", "GMWT_DESC2", "REFUSE_PCT"]

# The nutrients given for each food below, in this order.
GIVEN = ["WATER_(g)", "ENERG_Kcal", "PROTEIN_(g)", "LIPID_TOT_(g)", "CARBOHDRT_(g)", "FIBER_TD_(g)",
         "SUGAR_Tot_(g)", "CALCIUM_(mg)", "IRON_(mg)", "POTASSIUM_(mg)", "SODIUM_(mg)", "VIT_C_(mg)"]

# FC_ID, NDB number, description, serving grams, serving description, then the GIVEN values.
FOODS = [
    (100, 1026, "Cheese, mozzarella, whole milk", 28.35, "1 oz", 50.01, 300, 22.17, 22.35, 2.19, 0, 1.03, 505, 0.44, 76, 627, 0),
    (100, 1053, "Cream, fluid, heavy whipping", 15, "1 tbsp", 57.71, 340, 2.84, 36.08, 2.74, 0, 2.92, 66, 0.1, 95, 27, 0.6),
    (100, 1123, "Egg, whole, raw, fresh", 50, "1 large", 76.15, 143, 12.56, 9.51, 0.72, 0, 0.37, 56, 1.75, 138, 142, 0),
    (100, 1077, "Milk, whole, 3.25% milkfat", 244, "1 cup", 88.13, 61, 3.15, 3.25, 4.8, 0, 5.05, 113, 0.03, 132, 43, 0),
    (200, 2010, "Spices, cinnamon, ground", 2.6, "1 tsp", 10.58, 247, 3.99, 1.24, 80.59, 53.1, 2.17, 1002, 8.32, 431, 10, 3.8),
    (200, 2028, "Spices, paprika", 2.3, "1 tsp", 11.24, 282, 14.14, 12.89, 53.99, 34.9, 10.34, 229, 21.14, 2280, 68, 0.9),
    (200, 2030, "Spices, pepper, black", 2.3, "1 tsp, ground", 12.46, 251, 10.39, 3.26, 63.95, 25.3, 0.64, 443, 9.71, 1329, 20, 0),
    (200, 2043, "Spices, turmeric, ground", 3, "1 tsp", 12.85, 312, 9.68, 3.25, 67.14, 22.7, 3.21, 168, 55.0, 2080, 27, 0.7),
    (300, 3212, "Babyfood, cereal, rice, dry fortified", 2.4, "1 tbsp", 3.7, 391, 7.0, 3.9, 83.0, 1.4, 0.6, 700, 46.2, 175, 10, 0),
    (300, 3115, "Babyfood, fruit, applesauce, strained", 113, "1 jar", 88.4, 41, 0.16, 0.16, 10.84, 1.7, 9.0, 4, 0.23, 71, 0, 38.4),
    (300, 3007, "Babyfood, meat, chicken, strained", 71, "1 jar", 77.2, 137, 13.7, 7.9, 0.1, 0, 0, 64, 1.0, 140, 49, 1.6),
    (300, 3099, "Babyfood, vegetables, carrots, strained", 113, "1 jar", 92.3, 26, 0.8, 0.1, 6.0, 1.7, 3.6, 22, 0.37, 196, 69, 5.7),
    (400, 4002, "Lard", 12.8, "1 tbsp", 0, 902, 0, 100, 0, 0, 0, 0, 0, 0, 0, 0),
    (400, 4053, "Oil, olive, salad or cooking", 13.5, "1 tbsp", 0, 884, 0, 100, 0, 0, 0, 1, 0.56, 1, 2, 0),
    (400, 4120, "Salad dressing, blue or roquefort cheese dressing, commercial, regular", 15.3, "1 tbsp", 41.9, 484, 1.37, 51.1, 4.77, 0.4, 3.48, 37, 0.14, 37, 642, 2.0),
    (400, 4025, "Salad dressing, mayonnaise, regular", 13.8, "1 tbsp", 15.0, 680, 0.96, 74.85, 0.57, 0, 0.57, 8, 0.21, 20, 635, 0),
    (500, 5062, "Chicken, broilers or fryers, breast, skinless, boneless, meat only, raw", 118, "1/2 breast", 74.76, 120, 22.5, 2.62, 0, 0, 0, 5, 0.37, 334, 45, 0),
    (500, 5139, "Duck, domesticated, meat and skin, raw", 100, "1 unit", 48.5, 404, 11.49, 39.34, 0, 0, 0, 11, 2.4, 209, 63, 2.8),
    (500, 5147, "Goose, domesticated, meat and skin, raw", 100, "1 unit", 49.66, 371, 15.86, 33.62, 0, 0, 0, 12, 2.5, 308, 73, 0),
    (600, 6008, "Gravy, beef, canned, ready-to-serve", 58, "1/4 cup", 87.5, 53, 3.75, 2.36, 4.81, 0.4, 0.4, 6, 0.69, 79, 551, 0),
    (600, 6931, "Sauce, pasta, spaghetti/marinara, ready-to-serve", 125, "1/2 cup", 87.5, 51, 1.41, 1.48, 8.06, 1.8, 5.35, 27, 0.78, 314, 437, 2.0),
    (600, 6971, "Sauce, pesto, ready-to-serve, shelf stable", 16, "1 tbsp", 36.0, 426, 5.0, 43.0, 5.0, 1.3, 1.1, 115, 1.1, 210, 1020, 0),
    (600, 6043, "Soup, cream of mushroom, canned, condensed", 126, "1/2 cup", 81.9, 98, 1.7, 7.0, 7.2, 0.6, 1.2, 13, 0.4, 96, 700, 0),
    (700, 7024, "Frankfurter, beef, unheated", 45, "1 frankfurter", 51.9, 322, 11.69, 29.46, 4.74, 0, 1.4, 14, 1.46, 171, 1009, 0),
    (700, 7028, "Ham, sliced, regular (approximately 11% fat)", 28, "1 slice", 64.6, 163, 16.6, 8.6, 3.83, 1.3, 0, 24, 1.02, 287, 1143, 4.0),
    (700, 7057, "Pepperoni, beef and pork, sliced", 2, "1 slice", 29.1, 504, 19.25, 46.28, 1.18, 0, 0, 19, 1.32, 274, 1582, 0),
    (700, 7069, "Salami, Italian, pork", 10, "1 slice", 36.0, 425, 21.7, 37.0, 1.2, 0, 0.2, 10, 1.52, 340, 1890, 0),
    (800, 8020, "Cereals ready-to-eat, corn flakes, plain", 28, "1 cup", 3.5, 357, 7.5, 0.4, 84.1, 3.3, 9.5, 5, 28.9, 168, 729, 21.0),
    (800, 8037, "Cereals ready-to-eat, granola, homemade", 61, "1/2 cup", 5.3, 489, 13.67, 24.31, 53.88, 8.9, 19.8, 76, 4.09, 539, 26, 1.2),
    (800, 8084, "Cereals ready-to-eat, wheat germ, toasted, plain", 7, "1 tbsp", 5.6, 382, 29.1, 10.7, 49.6, 15.1, 7.7, 45, 9.09, 947, 4, 6.0),
    (800, 8120, "Cereals, oats, regular and quick, not fortified, dry", 40.5, "1/2 cup", 10.84, 379, 13.15, 6.52, 67.7, 10.1, 0.99, 52, 4.25, 362, 6, 0),
    (900, 9003, "Apples, raw, with skin", 182, "1 medium", 85.56, 52, 0.26, 0.17, 13.81, 2.4, 10.39, 6, 0.12, 107, 1, 4.6),
    (900, 9037, "Avocados, raw, all commercial varieties", 150, "1 cup, cubes", 73.23, 160, 2.0, 14.66, 8.53, 6.7, 0.66, 12, 0.55, 485, 7, 10.0),
    (900, 9040, "Bananas, raw", 118, "1 medium", 74.91, 89, 1.09, 0.33, 22.84, 2.6, 12.23, 5, 0.26, 358, 1, 8.7),
    (900, 9200, "Oranges, raw, all commercial varieties", 131, "1 fruit", 86.75, 47, 0.94, 0.12, 11.75, 2.4, 9.35, 40, 0.1, 181, 0, 53.2),
    (1000, 10123, "Pork, cured, bacon, unprepared", 8, "1 slice", 40.2, 417, 12.62, 39.69, 1.28, 0, 0, 5, 0.46, 208, 833, 0),
    (1000, 10219, "Pork, fresh, ground, raw", 113, "4 oz", 61.06, 263, 16.88, 21.19, 0, 0, 0, 14, 0.88, 287, 56, 0.7),
    (1000, 10060, "Pork, fresh, loin, tenderloin, separable lean only, raw", 85, "3 oz", 75.99, 109, 20.95, 2.17, 0, 0, 0, 5, 0.98, 399, 53, 0),
    (1000, 10088, "Pork, fresh, spareribs, separable lean and fat, raw", 85, "3 oz", 60.2, 277, 15.47, 23.4, 0, 0, 0, 15, 0.91, 242, 81, 0),
    (1100, 11090, "Broccoli, raw", 91, "1 cup chopped", 89.3, 34, 2.82, 0.37, 6.64, 2.6, 1.7, 47, 0.73, 316, 33, 89.2),
    (1100, 11124, "Carrots, raw", 61, "1 medium", 88.29, 41, 0.93, 0.24, 9.58, 2.8, 4.74, 33, 0.3, 320, 69, 5.9),
    (1100, 11352, "Potatoes, flesh and skin, raw", 213, "1 medium", 79.25, 77, 2.05, 0.09, 17.49, 2.1, 0.82, 12, 0.81, 425, 6, 19.7),
    (1100, 11457, "Spinach, raw", 30, "1 cup", 91.4, 23, 2.86, 0.39, 3.63, 2.2, 0.42, 99, 2.71, 558, 79, 28.1),
    (1200, 12061, "Nuts, almonds", 28.35, "1 oz (23 whole kernels)", 4.41, 579, 21.15, 49.93, 21.55, 12.5, 4.35, 269, 3.71, 733, 1, 0),
    (1200, 12155, "Nuts, walnuts, english", 28.35, "1 oz (14 halves)", 4.07, 654, 15.23, 65.21, 13.71, 6.7, 2.61, 98, 2.91, 441, 2, 1.3),
    (1200, 12023, "Seeds, sesame seeds, whole, dried", 9, "1 tbsp", 4.69, 573, 17.73, 49.67, 23.45, 11.8, 0.3, 975, 14.55, 468, 11, 0),
    (1200, 12036, "Seeds, sunflower seed kernels, dried", 28.35, "1 oz", 4.73, 584, 20.78, 51.46, 20.0, 8.6, 2.62, 78, 5.25, 645, 9, 1.4),
    (1300, 13346, "Beef, cured, corned beef, brisket, raw", 85, "3 oz", 68.4, 198, 14.68, 14.9, 0.14, 0, 0, 7, 1.86, 297, 1217, 0),
    (1300, 23572, "Beef, ground, 80% lean meat / 20% fat, raw", 113, "4 oz", 62.55, 254, 17.17, 20.0, 0, 0, 0, 18, 1.94, 270, 66, 0),
    (1300, 23617, "Beef, ground, 95% lean meat / 5% fat, raw", 113, "4 oz", 73.33, 137, 21.41, 5.0, 0, 0, 0, 6, 2.35, 343, 66, 0),
    (1300, 13359, "Beef, variety meats and by-products, tongue, raw", 85, "3 oz", 64.53, 224, 14.9, 16.1, 3.68, 0, 0, 6, 2.95, 315, 69, 3.1),
    (1400, 14016, "Beverages, almond milk, unsweetened, shelf stable", 262, "1 cup", 96.6, 15, 0.59, 1.1, 0.58, 0.2, 0, 184, 0.28, 67, 72, 0),
    (1400, 14400, "Beverages, carbonated, cola, contains caffeine", 368, "1 can (12 fl oz)", 89.87, 37, 0.07, 0.02, 9.56, 0, 8.97, 2, 0.11, 4, 4, 0),
    (1400, 14209, "Beverages, coffee, brewed, prepared with tap water", 237, "1 cup", 99.39, 1, 0.12, 0.02, 0, 0, 0, 2, 0.01, 49, 2, 0),
    (1400, 14278, "Beverages, tea, green, brewed, regular", 245, "1 cup", 99.93, 1, 0.22, 0, 0, 0, 0, 0, 0.02, 8, 1, 0),
    (1500, 15149, "Crustaceans, shrimp, mixed species, raw", 85, "3 oz", 75.86, 106, 20.31, 1.73, 0.91, 0, 0, 52, 2.41, 185, 148, 2.0),
    (1500, 15076, "Fish, salmon, Atlantic, wild, raw", 198, "1/2 fillet", 68.5, 142, 19.84, 6.34, 0, 0, 0, 12, 0.8, 490, 44, 0),
    (1500, 15088, "Fish, sardine, Atlantic, canned in oil, drained solids with bone", 12, "1 sardine", 59.61, 208, 24.62, 11.45, 0, 0, 0, 382, 2.92, 397, 307, 0),
    (1500, 15121, "Fish, tuna, light, canned in water, drained solids", 165, "1 can", 74.51, 116, 25.51, 0.82, 0, 0, 0, 11, 1.53, 237, 338, 0),
    (1600, 16057, "Chickpeas (garbanzo beans, bengal gram), mature seeds, raw", 200, "1 cup", 7.68, 378, 20.47, 6.04, 62.95, 12.2, 10.7, 57, 4.31, 718, 24, 4.0),
    (1600, 16069, "Lentils, raw", 192, "1 cup", 8.26, 352, 24.63, 1.06, 63.35, 10.7, 2.03, 35, 6.51, 677, 6, 4.5),
    (1600, 16087, "Peanuts, all types, raw", 146, "1 cup", 6.5, 567, 25.8, 49.24, 16.13, 8.5, 4.72, 92, 4.58, 705, 18, 0),
    (1600, 16126, "Tofu, raw, regular, prepared with calcium sulfate", 126, "1/2 cup", 84.55, 76, 8.08, 4.78, 1.87, 0.3, 0.62, 350, 5.36, 121, 7, 0.1),
    (1700, 17164, "Game meat, deer, raw", 85, "3 oz", 73.57, 120, 22.96, 2.42, 0, 0, 0, 5, 3.4, 318, 51, 0),
    (1700, 17176, "Game meat, rabbit, domesticated, composite of cuts, raw", 85, "3 oz", 72.82, 136, 20.05, 5.55, 0, 0, 0, 13, 1.57, 330, 41, 0),
    (1700, 17224, "Lamb, ground, raw", 113, "4 oz", 59.47, 282, 16.56, 23.41, 0, 0, 0, 16, 1.55, 222, 59, 0),
    (1700, 17089, "Veal, leg (top round), separable lean only, raw", 85, "3 oz", 76.0, 107, 20.14, 1.76, 0, 0, 0, 5, 0.82, 365, 53, 0),
    (1800, 18069, "Bread, white, commercially prepared", 25, "1 slice", 36.44, 266, 7.64, 3.29, 50.61, 2.4, 5.34, 151, 3.74, 100, 490, 0),
    (1800, 18075, "Bread, whole-wheat, commercially prepared", 32, "1 slice", 38.7, 252, 12.45, 3.5, 42.71, 6.0, 4.41, 161, 2.47, 254, 455, 0),
    (1800, 18239, "Croissants, butter", 57, "1 medium", 23.2, 406, 8.2, 21.0, 45.8, 2.6, 11.26, 37, 2.03, 118, 467, 0.2),
    (1900, 19120, "Candies, milk chocolate", 44, "1 bar (1.55 oz)", 1.5, 535, 7.65, 29.66, 59.4, 3.4, 51.5, 189, 2.35, 372, 79, 0),
    (1900, 19296, "Honey", 21, "1 tbsp", 17.1, 304, 0.3, 0, 82.4, 0.2, 82.12, 6, 0.42, 52, 4, 0.5),
    (1900, 19095, "Ice creams, vanilla", 66, "1/2 cup", 61.0, 207, 3.5, 11.0, 23.6, 0.7, 21.22, 128, 0.09, 199, 80, 0.6),
    (1900, 19353, "Syrups, maple", 20, "1 tbsp", 32.39, 260, 0.04, 0.06, 67.04, 0, 60.46, 102, 0.11, 212, 12, 0),
    (2000, 20005, "Barley, pearled, raw", 200, "1 cup", 10.09, 352, 9.91, 1.16, 77.72, 15.6, 0.8, 29, 2.5, 280, 9, 0),
    (2000, 20120, "Pasta, dry, enriched", 56, "2 oz", 9.9, 371, 13.04, 1.51, 74.67, 3.2, 2.67, 21, 3.3, 223, 6, 0),
    (2000, 20035, "Quinoa, uncooked", 170, "1 cup", 13.28, 368, 14.12, 6.07, 64.16, 7.0, 0, 47, 4.57, 563, 5, 0),
    (2000, 20044, "Rice, white, long-grain, regular, raw, enriched", 185, "1 cup", 11.62, 365, 7.13, 0.66, 79.95, 1.3, 0.12, 28, 4.31, 115, 5, 0),
    (2100, 21089, "Fast foods, cheeseburger; single, regular patty; plain", 102, "1 sandwich", 45.0, 290, 15.5, 13.8, 27.1, 1.4, 5.9, 169, 2.65, 230, 656, 0),
    (2100, 21316, "Fast foods, chicken tenders", 16, "1 piece", 47.0, 296, 18.4, 17.0, 16.2, 1.0, 0.3, 14, 0.9, 290, 698, 0),
    (2100, 21141, "Fast foods, onion rings, breaded and fried", 83, "8-9 rings", 37.1, 332, 4.46, 18.69, 37.7, 2.0, 4.5, 86, 0.83, 153, 513, 0.7),
    (2100, 21138, "Fast foods, potato, french fried in vegetable oil", 117, "1 medium", 38.55, 312, 3.43, 14.73, 41.44, 3.8, 0.3, 18, 0.81, 579, 210, 4.7),
    (2200, 22902, "Chili con carne with beans, canned entree", 256, "1 cup", 76.0, 112, 7.5, 5.5, 10.3, 3.6, 1.2, 29, 1.6, 290, 450, 1.2),
    (2200, 22530, "Lasagna with meat & sauce, frozen entree", 227, "1 cup", 73.0, 135, 8.4, 4.6, 14.9, 1.4, 2.9, 90, 0.9, 230, 390, 2.5),
    (2200, 22914, "Macaroni and cheese, box mix with cheese sauce, prepared", 189, "1 cup", 63.0, 164, 5.16, 6.6, 21.0, 1.0, 3.6, 82, 1.2, 120, 420, 0),
    (2200, 22910, "Spaghetti with meatballs in tomato sauce, canned", 252, "1 cup", 79.0, 100, 4.5, 3.9, 11.7, 1.8, 3.0, 15, 1.1, 220, 400, 2.0),
    (2500, 19034, "Snacks, popcorn, air-popped", 8, "1 cup", 3.32, 387, 12.94, 4.54, 77.78, 14.5, 0.87, 7, 3.19, 329, 8, 0),
    (2500, 19411, "Snacks, potato chips, plain, salted", 28, "1 oz", 1.94, 536, 6.56, 34.6, 53.0, 4.4, 0.3, 24, 1.61, 1275, 527, 18.9),
    (2500, 19047, "Snacks, pretzels, hard, plain, salted", 28, "1 oz", 3.3, 380, 10.34, 2.63, 79.76, 3.0, 1.39, 22, 4.36, 146, 1357, 0),
    (2500, 19056, "Snacks, tortilla chips, plain, white corn", 28, "1 oz", 1.2, 489, 7.0, 24.0, 65.0, 5.3, 0.3, 154, 1.5, 190, 420, 0),
    (3500, 35238, "Agave, raw (Southwest)", 100, "1 unit", 80.0, 68, 0.52, 0.15, 16.23, 6.6, 2.9, 417, 0.85, 127, 14, 6.0),
    (3500, 35193, "Buffalo, free range, top round steak, raw (Shoshone Bannock)", 85, "3 oz", 73.0, 122, 25.9, 1.9, 0, 0, 0, 5, 3.2, 360, 50, 0),
    (3500, 35058, "Frybread, made with lard (Navajo)", 90, "1 piece", 30.0, 330, 6.7, 12.6, 48.0, 1.6, 1.2, 56, 3.3, 90, 600, 0),
    (3600, 36004, "Restaurant, Chinese, fried rice", 137, "1 cup", 66.0, 163, 4.7, 3.8, 27.0, 1.0, 0.6, 13, 0.8, 80, 400, 0),
    (3600, 36012, "Restaurant, Chinese, sweet and sour chicken", 200, "1 order", 56.0, 233, 10.0, 10.5, 24.0, 0.8, 9.0, 14, 0.8, 150, 380, 2.0),
    (3600, 36045, "Restaurant, Italian, lasagna with meat", 340, "1 order", 71.0, 150, 8.6, 7.4, 12.0, 1.2, 2.5, 90, 1.0, 200, 380, 3.0),
    (3600, 36037, "Restaurant, Mexican, cheese enchilada", 163, "1 enchilada", 62.0, 190, 7.4, 10.5, 17.0, 2.0, 1.5, 220, 1.0, 150, 500, 0.5),
]


os.makedirs(os.path.dirname(OUT), exist_ok=True)
if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
db.execute('CREATE TABLE android_metadata (locale TEXT)')
db.execute("INSERT INTO android_metadata VALUES ('en_US')")
db.execute('CREATE TABLE FOOD_CATEGORY (FC_ID INTEGER PRIMARY KEY, FC_DESC TEXT)')
db.executemany('INSERT INTO FOOD_CATEGORY VALUES (?, ?)', CATEGORIES)
db.execute('CREATE TABLE FOOD_ITEMS (NBDO_NO INTEGER PRIMARY KEY, FC_ID INTEGER, ITEM_DESC TEXT, '
           + ', '.join('"%s" TEXT' % c for c in NUTRIENTS) + ')')
db.execute('CREATE TABLE Favorites_Final_items (NDB_No INTEGER, FC_ID INTEGER, IS_FAV INTEGER, '
           'IS_DELETE INTEGER, Time_Stamp TEXT)')
for fc, ndb, desc, gmwt, gmwt_desc, *values in FOODS:
    row = dict.fromkeys(NUTRIENTS, "")
    row.update(zip(GIVEN, map(str, values)))
    row.update({"GMWT_1": str(gmwt), "GMWT_DESC1": gmwt_desc, "REFUSE_PCT": "0"})
    db.execute('INSERT INTO FOOD_ITEMS VALUES (?, ?, ?' + ', ?' * len(NUTRIENTS) + ')',
               [ndb, fc, desc] + [row[c] for c in NUTRIENTS])
db.commit()
db.close()
print("wrote", os.path.normpath(OUT), len(CATEGORIES), "categories,", len(FOODS), "foods")
