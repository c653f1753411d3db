// Stand-in for Minecraft's client main: the console game. One integrated server with a client for
// the first player, Steve, at 0 64 0; commands come one a line on standard input.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.text.*;
import java.util.*;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.loot.v3.*;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.EquipmentDispenseItemBehavior;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.LootItem;

/**
 * Runs the game as a console loop, unlike Minecraft's own main, which opens the game window. It
 * keeps one server level and one client level. Each player who joins gets a server player and a
 * client copy with the same id, and the first copy becomes the local player. Commands then act on
 * the server side and advance both sides one tick at a time. Loot tables are built in code at
 * start and drawn with a random source seeded with 0.
 */
public class Main {
    private static final DecimalFormat NUMBER = new DecimalFormat("0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));

    private static final List<String> LOOT_TABLES = List.of("chests/simple_dungeon", "chests/abandoned_mineshaft",
            "chests/stronghold_corridor", "chests/stronghold_crossing", "chests/stronghold_library", "chests/desert_pyramid",
            "chests/jungle_temple", "chests/woodland_mansion", "chests/ancient_city", "chests/bastion_treasure",
            "chests/pillager_outpost", "chests/buried_treasure", "entities/creeper");
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    private final Minecraft client = new Minecraft();
    private final AvatarRenderer avatarRenderer = new AvatarRenderer();
    private final Map<Identifier, LootTable> lootTables = new LinkedHashMap<>();
    private final RandomSource lootRandom = RandomSource.create(0);

    public static void print(String line) { System.out.println(line); }
    public static String fmt(double value) { return NUMBER.format(value); }

    /**
     * Unlike Minecraft's main, the arguments are ignored, and the loop lasts only while standard
     * input has lines. A usage, number or missing-word error prints one error line, and reading
     * goes on with the next command.
     */
    public static void main(String[] args) throws IOException {
        MobEffects.bootstrap();
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty()) continue;
            print("> " + line);
            try {
                game.run(line.split("\\s+"));
            } catch (UsageError | NumberFormatException e) {
                print("error: " + e.getMessage());
            } catch (IndexOutOfBoundsException e) {
                print("error: a word is missing");
            }
        }
    }

    private static class UsageError extends RuntimeException {
        UsageError(String message) { super(message); }
    }

    /**
     * Each table has one pool holding a single entry: a gold ingot for chest paths, gunpowder
     * otherwise. It is built in code rather than loaded from data like the game's tables, and
     * passes through the Fabric modify event before it is built.
     */
    private Main() {
        for (String path : LOOT_TABLES) {
            ResourceKey<LootTable> key = new ResourceKey<>(Identifier.withDefaultNamespace("loot_table"), Identifier.withDefaultNamespace(path));
            LootTable.Builder builder = LootTable.lootTable().pool(LootPool.lootPool()
                    .add(LootItem.lootTableItem(item(path.startsWith("chests") ? "minecraft:gold_ingot" : "minecraft:gunpowder"))).build());
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, null);
            lootTables.put(key.identifier(), builder.build());
        }
        ClientPlayNetworking.connectedAs = join("Steve", 0, 0);
    }

    private void run(String[] a) throws IOException {
        switch (a[0]) {
            case "join" -> join(a[1], coordinate(a, 2), coordinate(a, 3));
            case "summon" -> {
                LivingEntity mob = new LivingEntity(level, a[1]);
                mob.setPos(coordinate(a, 2), 64, coordinate(a, 3));
                level.addFreshEntity(mob);
                print("[summon] " + a[1]);
            }
            case "give" -> {
                ItemStack stack = new ItemStack(item(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1);
                int slot = player(a[1]).getInventory().add(stack);
                print("[give] " + stack + " to " + a[1] + " in slot " + slot);
            }
            case "use" -> use(player(a[1]), item(a[2]));
            case "effect" -> effect(a);
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
                print("[tick] time " + level.getGameTime());
            }
            case "walk" -> {
                ServerPlayer player = player(a[1]);
                for (long step = Math.round(Double.parseDouble(a[2]) * 4); step > 0; step--) {
                    player.setPos(player.getX() + 0.25, player.getY(), player.getZ());
                    tick();
                }
                print("[walk] " + a[1] + " is at x " + fmt(player.getX()));
            }
            case "attack" -> living(a[2]).hurtServer(level, new DamageSource(living(a[1])), 1);
            case "block" -> {
                LivingEntity entity = living(a[1]);
                entity.toggleBlocking();
                print("[shield] " + a[1] + (entity.isBlocking() ? " holds up a shield" : " holds no shield up"));
            }
            case "gamerule" -> {
                server.setPvpAllowed(a[1].equals("pvp") ? Boolean.parseBoolean(a[2]) : server.isPvpAllowed());
                print("[gamerule] pvp " + server.isPvpAllowed());
            }
            case "click" -> {
                ServerPlayer player = player(a[1]);
                int slot = Integer.parseInt(a[2]);
                player.containerMenu.clicked(slot, 0, ContainerInput.PICKUP, player);
                print("[click] " + a[1] + " carries " + player.containerMenu.getCarried() + "; slot " + slot + " holds "
                        + player.getInventory().getItem(slot));
            }
            case "dispense" -> {
                ItemStack stack = new ItemStack(item(a[1]));
                if (!EquipmentDispenseItemBehavior.dispenseEquipment(level, player(a[2]).position(), stack)) {
                    print("[drop] " + stack + " from the dispenser");
                }
            }
            case "key" -> {
                int code = a[1].length() == 1 ? Character.toUpperCase(a[1].charAt(0)) : Integer.parseInt(a[1]);
                KeyMapping.click(code);
                print("[key] " + code);
            }
            case "particle" -> {
                if (!(BuiltInRegistries.PARTICLE_TYPE.getValue(Identifier.parse(a[1])) instanceof ParticleOptions particle)) {
                    throw new UsageError("unknown particle " + a[1]);
                }
                ServerPlayer player = player(a[2]);
                level.sendParticles(player, particle, true, false, player.getX(), player.getY(), player.getZ(), 1, 0, 0, 0, 0);
            }
            case "render" -> render(a.length > 1 ? a[1] : null);
            case "status" -> status(living(a[1]));
            case "loot" -> loot(Identifier.parse(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
            case "creative" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.entries().values()) {
                    print("[creative] " + tab.getDisplayName().getString() + ", icon " + tab.getIconItem().getItem());
                    tab.getDisplayItems().forEach(item -> print("[creative]   " + item));
                }
            }
            default -> throw new UsageError("unknown command " + a[0]);
        }
    }

    private ServerPlayer join(String name, double x, double z) {
        ServerPlayer player = new ServerPlayer(server, name);
        player.setPos(x, 64, z);
        Player copy = client.player == null ? (client.player = new LocalPlayer(client.level, name)) : new Player(client.level, name);
        copy.setId(player.getId());
        copy.setPos(x, 64, z);
        client.level.addFreshEntity(copy);
        print("[join] " + name + " joined at " + fmt(x) + " 64 " + fmt(z));
        for (ServerPlayer other : server.getPlayers()) {
            EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(other, player);
            EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(player, other);
        }
        server.getPlayers().add(player);
        level.addFreshEntity(player);
        return player;
    }

    private void tick() {
        level.tick();
        client.tick();
    }

    private void use(ServerPlayer player, Item item) {
        Inventory inventory = player.getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!stack.isEmpty() && stack.getItem() == item) {
                print("[use] " + player.getScoreboardName() + " uses " + item);
                ItemStack result = item.finishUsingItem(stack, level, player);
                if (inventory.getItem(slot) == stack) inventory.setItem(slot, result.isEmpty() ? ItemStack.EMPTY : result);
                return;
            }
        }
        print("[use] " + player.getScoreboardName() + " holds no " + item + "; nothing happens");
    }

    private void effect(String[] a) {
        LivingEntity entity = living(a[2]);
        if (a[1].equals("give")) {
            int ticks = a.length < 5 ? 600 : a[4].equals("infinite") ? MobEffectInstance.INFINITE_DURATION : Integer.parseInt(a[4]) * 20;
            MobEffectInstance instance = new MobEffectInstance(effect(a[3]), ticks, a.length > 5 ? Integer.parseInt(a[5]) : 0);
            print("[effect] " + a[2] + " gets " + instance);
            entity.addEffect(instance);
        } else if (a[1].equals("clear")) {
            List<Holder<MobEffect>> effects = a.length > 3 ? List.of(effect(a[3]))
                    : entity.getActiveEffects().stream().map(MobEffectInstance::getEffect).toList();
            effects.forEach(entity::removeEffect);
        } else {
            throw new UsageError("effect give or effect clear");
        }
    }

    private void render(String file) throws IOException {
        GuiGraphicsExtractor extractor = new GuiGraphicsExtractor(320, 240);
        client.gui.extractRenderState(extractor, DeltaTracker.ZERO);
        BufferedImage image = extractor.image();
        print("[render] hud " + image.getWidth() + "x" + image.getHeight() + " in " + extractor.strata() + " strata, edge shade "
                + shade(image, 0, 120) + ", centre shade " + shade(image, 160, 120));
        if (file != null) {
            ImageIO.write(image, "png", new File(file));
            print("[render] saved " + file);
        }
        client.particleEngine.render(new Camera(client.player), DeltaTracker.ZERO.getGameTimeDeltaPartialTick(true));
        for (Entity entity : client.level.getEntities()) {
            if (entity instanceof Avatar avatar) print("[render] avatar " + avatar.getScoreboardName() + " skin " + skin(avatar));
        }
    }

    private static int shade(BufferedImage image, int x, int y) { return 255 - (image.getRGB(x, y) >> 16 & 0xFF); }

    private Identifier skin(Avatar avatar) {
        AvatarRenderState state = avatarRenderer.createRenderState();
        avatarRenderer.extractRenderState(avatar, state, 0);
        return avatarRenderer.getTextureLocation(state);
    }

    private void status(LivingEntity entity) {
        String name = entity.getScoreboardName();
        String food = entity instanceof Player p
                ? ", food " + p.getFoodData().getFoodLevel() + ", saturation " + fmt(p.getFoodData().getSaturationLevel()) : "";
        print("[status] " + name + ": health " + fmt(entity.getHealth()) + ", absorption " + fmt(entity.getAbsorptionAmount()) + food);
        entity.getActiveEffects().forEach(effect -> print("[status]   effect " + effect));
        List<String> attributes = new ArrayList<>();
        Attributes.ALL.forEach(a -> attributes.add(a.value().name() + " " + fmt(entity.getAttributeValue(a))));
        print("[status]   attributes " + String.join(", ", attributes));
        if (entity instanceof Player player) {
            for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
                ItemStack stack = player.getInventory().getItem(slot);
                if (!stack.isEmpty()) print("[status]   inventory slot " + slot + ": " + stack);
            }
        }
        entity.getEquipment().forEach((slot, stack) -> { if (!stack.isEmpty()) print("[status]   equipment " + slot + ": " + stack); });
        if (client.level.getEntity(entity.getId()) instanceof Avatar copy) { print("[status]   client skin " + skin(copy)); }
        if (entity.getId() == client.player.getId()) {
            print("[status]   client view yaw " + fmt(client.player.getYRot()) + ", pitch " + fmt(client.player.getXRot()));
            client.player.getActiveEffects().forEach(effect -> print("[status]   client effect " + effect));
        }
    }

    private void loot(Identifier id, int rolls) {
        LootTable table = lootTables.get(id);
        if (table == null) throw new UsageError("no loot table " + id);
        Map<String, Integer> counts = new TreeMap<>();
        for (int i = 0; i < rolls; i++) {
            table.getRandomItems(lootRandom).forEach(stack -> counts.merge(stack.getItem().toString(), stack.getCount(), Integer::sum));
        }
        counts.forEach((item, count) -> print("[loot]   " + count + " " + item));
    }

    private static double coordinate(String[] a, int i) { return a.length > 3 ? Double.parseDouble(a[i]) : 0; }

    private ServerPlayer player(String name) {
        return server.getPlayers().stream().filter(p -> p.getScoreboardName().equals(name)).findFirst()
                .orElseThrow(() -> new UsageError("no player " + name));
    }

    private LivingEntity living(String name) {
        return level.getEntities().stream().filter(e -> e instanceof LivingEntity && e.getScoreboardName().equals(name))
                .map(e -> (LivingEntity) e).findFirst().orElseThrow(() -> new UsageError("no one called " + name));
    }

    /**
     * An unknown id in the minecraft namespace is registered on first use, unlike the game's
     * frozen registries. A path ending in a piece of armour also gets that equipment slot.
     */
    private static Item item(String id) {
        Identifier key = Identifier.parse(id);
        Item item = BuiltInRegistries.ITEM.getValue(key);
        if (item == null && key.namespace().equals("minecraft")) {
            String slot = key.getPath().matches(".*_(helmet|chestplate|leggings|boots)") ? key.getPath().replaceAll(".*_", "") : null;
            item = Registry.register(BuiltInRegistries.ITEM, key,
                    new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)).equippable(slot)));
        }
        if (item == null) throw new UsageError("unknown item " + id);
        return item;
    }

    private static Holder<MobEffect> effect(String id) {
        MobEffect effect = BuiltInRegistries.MOB_EFFECT.getValue(Identifier.parse(id));
        if (effect == null) throw new UsageError("unknown effect " + id);
        return new Holder<>(effect);
    }
}
