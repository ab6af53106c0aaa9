/*
 * Builds the Paper dialog shown at a quest board and routes its button clicks to the quest
 * gateways. open reads the clock once and lists active quests and the viewer's pending claims in
 * the body. It adds a create button, an optional collect button, and complete and cancel buttons
 * for each quest; each button's callback calls a submit method for the player who clicked. The
 * completion, cancellation and claim gateways may be null, which removes their buttons and makes
 * the matching submit method reply that the feature is unavailable.
 */
package games.dmg.spigotquestboard;

import io.papermc.paper.dialog.Dialog;
import io.papermc.paper.registry.data.dialog.ActionButton;
import io.papermc.paper.registry.data.dialog.DialogBase;
import io.papermc.paper.registry.data.dialog.action.DialogAction;
import io.papermc.paper.registry.data.dialog.body.DialogBody;
import io.papermc.paper.registry.data.dialog.input.DialogInput;
import io.papermc.paper.registry.data.dialog.type.DialogType;

import java.io.IOException;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.event.ClickCallback;

import org.bukkit.entity.Player;

final class QuestBoardDialogUi implements QuestBoardUi {
    private final QuestCreationGateway creator;
    private final QuestBrowser browser;
    private final QuestCompletionGateway completer;
    private final QuestCancellationGateway canceller;
    private final QuestClaimGateway claimant;
    private final Clock clock;

    /**
     * The shorter constructors pass null for each gateway they omit, which leaves those features
     * off.
     */
    QuestBoardDialogUi(QuestCreationGateway creator, QuestBrowser browser, Clock clock) {
        this(creator, browser, null, null, null, clock);
    }

    QuestBoardDialogUi(
            QuestCreationGateway creator,
            QuestBrowser browser,
            QuestCompletionGateway completer,
            Clock clock
    ) {
        this(creator, browser, completer, null, null, clock);
    }

    QuestBoardDialogUi(
            QuestCreationGateway creator,
            QuestBrowser browser,
            QuestCompletionGateway completer,
            QuestCancellationGateway canceller,
            Clock clock
    ) {
        this(creator, browser, completer, canceller, null, clock);
    }

    QuestBoardDialogUi(
            QuestCreationGateway creator,
            QuestBrowser browser,
            QuestCompletionGateway completer,
            QuestCancellationGateway canceller,
            QuestClaimGateway claimant,
            Clock clock
    ) {
        this.creator = Objects.requireNonNull(creator, "creator");
        this.browser = Objects.requireNonNull(browser, "browser");
        this.completer = completer;
        this.canceller = canceller;
        this.claimant = claimant;
        this.clock = Objects.requireNonNull(clock, "clock");
    }

    @Override
    public void open(Player player) {
        // Each click callback can run once and expires after ten minutes, so one button cannot
        // submit twice; every call to open builds new callbacks.
        var create = ActionButton.builder(Component.text("Create quest"))
                .tooltip(Component.text("Escrow your held stack and publish this quest"))
                .width(150)
                .action(DialogAction.customClick((response, audience) -> {
                    // Audiences that are not players are ignored, and the player who clicked is
                    // the one passed on.
                    if (audience instanceof Player submitter) {
                        submit(
                                submitter,
                                response.getText("requested_material"),
                                response.getText("requested_quantity"));
                    }
                }, ClickCallback.Options.builder().uses(1).lifetime(Duration.ofMinutes(10)).build()))
                .build();

        // One instant serves both the quest query and the formatter, so the listing and the
        // buttons below agree on which quests are active.
        var now = clock.instant();
        var activeQuests = browser.activeQuests(now);
        var listing = QuestListingFormatter.formatAll(activeQuests, now);
        var claimListing = claimListingText(player);
        var actions = new ArrayList<ActionButton>();
        actions.add(create);
        if (claimant != null) {
            actions.add(ActionButton.builder(Component.text("Collect pending claims"))
                    .tooltip(Component.text("Collect delivered blocks and returned rewards"))
                    .width(250)
                    .action(DialogAction.customClick((response, audience) -> {
                        if (audience instanceof Player claimer) {
                            submitClaim(claimer);
                        }
                    }, ClickCallback.Options.builder().uses(1).lifetime(Duration.ofMinutes(10)).build()))
                    .build());
        }
        // Buttons appear in this order: create, collect, then for each quest its complete button
        // followed by its cancel button, and only the quest's issuer gets the cancel button.
        for (Quest quest : activeQuests) {
            if (completer != null) {
                actions.add(completionButton(quest));
            }
            if (canceller != null && quest.issuerId().equals(player.getUniqueId())) {
                actions.add(cancellationButton(quest));
            }
        }
        // The create callback reads the two text inputs back by their keys "requested_material"
        // and "requested_quantity"; the quantity field starts at "64" and accepts up to ten
        // characters.
        var base = DialogBase.builder(Component.text("Quest Board"))
                .externalTitle(Component.text("Quest Board — Active quests and create"))
                .body(List.of(
                        DialogBody.plainMessage(Component.text(
                                "ACTIVE QUESTS\n" + listing
                                        + "\n\nYOUR PENDING CLAIMS\n" + claimListing
                                        + "\n\nCREATE A QUEST\n"
                                        + "Hold the reward in your main hand. The entire exact stack, including all item metadata, "
                                        + "will be removed and held in escrow only if this quest saves successfully."),
                                800)))
                .inputs(List.of(
                        DialogInput.text("requested_material", Component.text("Requested block"))
                                .initial("")
                                .maxLength(64)
                                .build(),
                        DialogInput.text("requested_quantity", Component.text("Quantity"))
                                .initial("64")
                                .maxLength(10)
                                .build()))
                .canCloseWithEscape(true)
                .pause(false)
                .afterAction(DialogBase.DialogAfterAction.CLOSE)
                .build();
        // All buttons go in one column; because afterAction is CLOSE, a click closes the dialog,
        // and the player must open it again to see updated listings.
        player.showDialog(Dialog.create(factory -> factory.empty()
                .base(base)
                .type(DialogType.multiAction(actions).columns(1).build())));
    }

    /**
     * The clock is read again here, so this text can differ from the listing built in open at
     * another instant.
     */
    String listingText() {
        var now = clock.instant();
        return QuestListingFormatter.formatAll(browser.activeQuests(now), now);
    }

    String claimListingText(Player player) {
        if (claimant == null) return "Claim collection is unavailable.";
        var claims = claimant.pendingClaims(player);
        if (claims.isEmpty()) return "No pending claims.";
        return claims.stream()
                .map(claim -> {
                    // Any claim type other than DELIVERED_BLOCKS is labelled as a returned reward
                    // and shows its source name.
                    var kind = claim.type() == QuestClaimType.DELIVERED_BLOCKS
                            ? "DELIVERED BLOCKS"
                            : "RETURNED REWARD (" + claim.source().name() + ")";
                    // Items are joined with commas and claims with newlines; for example, amounts
                    // 32 and 16 give "32 <material>, 16 <material>". This orElseThrow relies on
                    // each claim holding at least one item, while the isEmpty check above covers
                    // only the claim list.
                    var items = claim.items().stream()
                            .map(item -> item.amount() + " " + item.material())
                            .reduce((a, b) -> a + ", " + b)
                            .orElseThrow();
                    return kind + " — " + items + " — quest " + claim.questId();
                })
                .reduce((a, b) -> a + "\n" + b)
                .orElseThrow();
    }

    private ActionButton completionButton(Quest quest) {
        // The id is captured as text when the dialog is built; the quest may have changed by the
        // time of the click, and the gateway's exceptions then reach the player through
        // submitCompletion.
        var id = quest.id().toString();
        return ActionButton.builder(Component.text("Complete "
                        + quest.requestedAmount() + " " + quest.requestedMaterial()))
                .tooltip(Component.text("Deliver blocks for quest " + id))
                .width(250)
                .action(DialogAction.customClick((response, audience) -> {
                    if (audience instanceof Player completerPlayer) {
                        submitCompletion(completerPlayer, id);
                    }
                }, ClickCallback.Options.builder().uses(1).lifetime(Duration.ofMinutes(10)).build()))
                .build();
    }

    private ActionButton cancellationButton(Quest quest) {
        var id = quest.id().toString();
        return ActionButton.builder(Component.text("Cancel "
                        + quest.requestedAmount() + " " + quest.requestedMaterial()))
                .tooltip(Component.text("Return the escrowed reward to claims for quest " + id))
                .width(250)
                .action(DialogAction.customClick((response, audience) -> {
                    if (audience instanceof Player cancellerPlayer) {
                        submitCancellation(cancellerPlayer, id);
                    }
                }, ClickCallback.Options.builder().uses(1).lifetime(Duration.ofMinutes(10)).build()))
                .build();
    }

    /**
     * The clock is read at call time, and the browser decides which of this player's quests count
     * as cancellable.
     */
    List<String> cancellableQuestIds(Player player) {
        return browser.cancellableQuestIds(player.getUniqueId(), clock.instant());
    }

    void submitCancellation(Player player, String questId) {
        if (canceller == null) {
            player.sendMessage("Quest cancellation is unavailable.");
            return;
        }
        try {
            canceller.cancel(player, questId, clock.instant());
        } catch (IllegalArgumentException | IllegalStateException exception) {
            player.sendMessage(exception.getMessage());
        } catch (IOException exception) {
            player.sendMessage("The quest could not be saved. It remains active and its reward remains escrowed.");
        }
    }

    void submitClaim(Player player) {
        if (claimant == null) {
            player.sendMessage("Quest claims are unavailable.");
            return;
        }
        try {
            claimant.collect(player);
        } catch (IOException | RuntimeException exception) {
            player.sendMessage("Your claim could not be collected safely. It remains pending; please try again.");
        }
    }

    void submitCompletion(Player player, String questId) {
        if (completer == null) {
            player.sendMessage("Quest completion is unavailable.");
            return;
        }
        try {
            completer.complete(player, questId, clock.instant());
        } catch (IllegalArgumentException | IllegalStateException exception) {
            player.sendMessage(exception.getMessage());
        } catch (IOException exception) {
            player.sendMessage("The quest could not be saved. Your delivered blocks were restored.");
        }
    }

    void submit(Player player, String material, String quantityText) {
        int quantity;
        try {
            // A null or blank field becomes "", which fails parsing like any other non-number;
            // trimming accepts " 64 ". Ten digits can go past int range and also fail here. Zero
            // and negative values parse, and the creator decides whether to accept them.
            quantity = Integer.parseInt(quantityText == null ? "" : quantityText.trim());
        } catch (NumberFormatException exception) {
            player.sendMessage("Quest quantity must be a positive whole number.");
            return;
        }
        try {
            // Only IllegalArgumentException is relayed here; unlike completion and cancellation,
            // an IllegalStateException from the creator is not caught.
            var quest = creator.create(player, material, quantity, clock.instant());
            player.sendMessage("Quest " + quest.id() + " created. Your exact held stack is now escrowed.");
        } catch (IllegalArgumentException exception) {
            player.sendMessage(exception.getMessage());
        } catch (IOException exception) {
            player.sendMessage("The quest could not be saved. Your held reward was restored.");
        }
    }
}
