/*
 * Shows the index of one law version as an expandable tree list whose rows open the law text.
 * onCreate reads the version id, loads the LawVersion, fills the header titles and caches the oids
 * of pages that have children; after a 500 ms delay under a progress dialog, refreshData builds a
 * TreeListManager rooted at a LawVersionTreeNode. The inner delegate draws each row, opens
 * LeyesViewerActivity when a row or its arrow is tapped, and expands lazy nodes. The two tree node
 * classes load their child pages on first request and keep them, so the tree is built level by
 * level as the user expands it.
 */
package com.ralbevik.lite.leyes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.zenmeren.commons.adapter.tree.ITreeListManagerDelegate;
import com.zenmeren.commons.adapter.tree.TreeListManager;
import com.zenmeren.commons.adapter.tree.TreeNode;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;

public class LeyIndiceFakeListActivity extends RalbeVikBaseActivity {

  /**
   * Oids of pages known to have children, used only to pick the open-arrow icon for collapsed
   * rows; it is filled only when the version was found.
   */
  private ArrayList<Long> lawPageOidsWithChildren;

  /**
   * Dialog shown while the index is built; it is dismissed by the delayed runnable or, if the
   * activity pauses first, by dismissDialog.
   */
  private ProgressDialog m_Progress;
  /**
   * Created with the activity, so every runnable posted to it runs on the UI thread, where the
   * views and the tree may be touched.
   */
  private Handler m_Handler = new Handler();

  private Long m_lLawVersionId;
  private LawVersion lv;

  private ListView m_lvIndice;
  private TreeListManager treeListManager;

  /**
   * Caches a row's child views so a recycled row does not repeat findViewById on every bind.
   */
  private static class PageIndiceViewHolder {
    RalbevikTextView seccionTitle;
    RalbevikTextView code;
    ImageView arrow;
    TableLayout list;
    RelativeLayout root;
  }

  /**
   * Callback object the TreeListManager uses to draw rows, react to taps and expand nodes whose
   * children are not loaded yet.
   */
  public class LeyIndiceFakeListActivityTreeDelegate implements ITreeListManagerDelegate {

    @Override
    public void treeNodeLongSelected(TreeNode treeNode) {}



    @Override
    public void treeNodeSelected(TreeNode treeNode) {
      // Assumes every node handed to this callback wraps a LawPage.
      LawPage lawPage = (LawPage) treeNode.getTreeObject();
      goToPage(lawPage);
    }




    @Override
    public View getViewForTreeNode(TreeNode treeNode, View convertView, ViewGroup parent) {
        PageIndiceViewHolder holder;
        // A recycled view is reused only if it was built here; any other view is replaced by a
        // freshly inflated row.
        if (convertView == null || !(convertView.getTag() instanceof PageIndiceViewHolder)) {
            LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.ley_indice_list_item, null);
            holder = new PageIndiceViewHolder();
            holder.seccionTitle = (RalbevikTextView) convertView.findViewById(R.id.ley_indice_list_item_seccion_label);
            holder.code = (RalbevikTextView) convertView.findViewById(R.id.ley_indice_list_item_code);
            holder.arrow = (ImageView) convertView.findViewById(R.id.ley_indice_list_item_arrow);
            holder.root = (RelativeLayout) convertView.findViewById(R.id.ley_indice_list_item_root);
            holder.root.setPadding(10, 10, 10, 10);
            // The arrow takes its own clicks but is kept non-focusable, because a focusable child
            // in a ListView row stops the row itself from getting item clicks.
            holder.arrow.setClickable(true);
            holder.arrow.setFocusable(false);
            holder.arrow.setFocusableInTouchMode(false);
            // Installed once per inflated row; it reads the page from the arrow's tag, which every
            // bind resets, so a recycled row opens the page it currently shows.
            holder.arrow.setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                LawPage lp = (LawPage) v.getTag();
                if (lp != null) {
                  goToPage(lp);
                }
              }
            });
            convertView.setTag(holder);
        } else {
            holder = (PageIndiceViewHolder) convertView.getTag();
        }
        LawPage lawPage = (LawPage) treeNode.getTreeObject();
        holder.seccionTitle.setText(StringUtils.getStringNullSafe(lawPage.getTitle()));
        holder.code.setText(StringUtils.getStringNullSafe(lawPage.getCode()));

        // An expanded node and a leaf both get the last-level icon; only a collapsed node whose
        // oid is in the cached set gets the open arrow.
        if (treeNode.isExpanded()) {
          holder.arrow.setImageResource(R.drawable.ic_listitem_roundarrow_lastlevel_selector);
        } else if (lawPageOidsWithChildren.contains(lawPage.getOid())) {
          holder.arrow.setImageResource(R.drawable.ic_listitem_roundarrow_open);
        } else {
          holder.arrow.setImageResource(R.drawable.ic_listitem_roundarrow_lastlevel_selector);
        }

        // Background is set by depth: level 1 gets the list item drawable, level 2 the expanded
        // colour and levels above 3 the children drawable; other levels get no background change
        // here.
        if (treeNode.getDeepLevel() == 1) {
          holder.root.setBackgroundResource(R.drawable.asuntos_detalle_listitem_background);
        } else if (treeNode.getDeepLevel() == 2) {
          holder.root.setBackgroundColor(getResources().getColor(R.color.leyes_indice_expandido));
        } else if (treeNode.getDeepLevel() > 3) {
          holder.root.setBackgroundResource(R.drawable.ley_indice_children_bg);
        }


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.seccionTitle.getLayoutParams();
        // LEFT_OF keeps the title from running under the code label on the right.
        params.addRule(RelativeLayout.LEFT_OF, R.id.ley_indice_list_item_code);
        // Indent grows by 10 dp per level, converted to pixels; for example a node at depth 2 gets
        // a 20 dp left margin.
        params.setMargins(DimensionUtils.getPixelsFromDPI(treeNode.getDeepLevel() * 10), 0, 0, 0);
        holder.seccionTitle.setLayoutParams(params);
        holder.seccionTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // para guardarme la lawpage del click
        holder.arrow.setTag(lawPage);

        return convertView;
    }

    @Override
    public void manageExpandLazyNode(final TreeNode treeNode) {
      // Posting the expansion instead of running it inline hands control back to the UI loop
      // first, so the loading dialog can be drawn before refreshTree runs 100 ms later on the same
      // thread.
      showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_INFORMACION));
      m_Handler.postDelayed(new Runnable() {

        @Override
        public void run() {
          treeNode.setExpanded(true);
          treeListManager.refreshTree();
          hideProgressDialog();
        }

      }, 100);
    }

  }

  public void onCreate(Bundle savedInstanceState) {

    // Set before super.onCreate so the base activity already sees it during its own setup.
    m_bAllowMenuLateral = true;
    super.onCreate(savedInstanceState);

    addRelativeLayoutAsContent(R.layout.ley_indice_list_activity, 0);
    hideHeaderComponents(false, true, true, false, true);
    // The title is looked up in a static map keyed by this class's canonical name; a missing entry
    // is turned into a string by getStringNullSafe.
    setHeaderTitle(StringUtils.getStringNullSafe(RalbeVikStaticResources.getInstance().getActivityTitles().get(this.getClass().getCanonicalName())));

    // Recogemos los parametros
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // The LAW_ID value is used as the primary key of a LawVersion.
      if (extras.containsKey("LAW_ID")) {
        m_lLawVersionId = extras.getLong("LAW_ID");
      }
    }

    RalbevikTextView tvLeyTitle = (RalbevikTextView) this.findViewById(R.id.ley_indice_list_cabecera_leytitle);
    RalbevikTextView tvLeyVersionTitle = (RalbevikTextView) this.findViewById(R.id.ley_indice_list_cabecera_leyversion);

    // With no id, lv stays null and the header texts, the child-oid set and the tree are all
    // skipped.
    if (m_lLawVersionId != null) {
      lv = (LawVersion) LawVersionTable.getCurrent().findOneByPk(m_lLawVersionId);
    }

    if (lv != null) {
      tvLeyVersionTitle.setText(StringUtils.getStringNullSafe(lv.getTitle()));
      Law ley = lv.getLaw();
      if (ley != null) {
        tvLeyTitle.setText(StringUtils.getStringNullSafe(ley.getName()).toUpperCase());
      }
    }

    if (lv != null) {
      lawPageOidsWithChildren = lv.getAllLawPageOidsWithChildren();
    }

    m_lvIndice = (ListView) findViewById(R.id.ley_indice_list);

    // Building the tree is delayed 500 ms on the UI thread so the dialog is drawn before
    // refreshData runs.
    m_Progress = ProgressDialog.show(this, "", I18nUtils.getTranslatedResource(R.string.TR_GENERANDO_INDICE));
    m_Handler.postDelayed(new Runnable() {

      @Override
      public void run() {
        refreshData();
        m_Progress.dismiss();
      }
    }, 500);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    dismissDialog();
  }

  // /////////////////////////////////////////////////////////////////////////////////////////
  // Refresh the activity
  // /////////////////////////////////////////////////////////////////////////////////////////

  private void refreshData() {
    if (lv != null) {
      // Each call wraps the version in a new root node and a new manager, so all loaded children
      // are rebuilt from scratch.
      LawVersionTreeNode parentTreeNode = new LawVersionTreeNode(lv);
      treeListManager = new TreeListManager(this, m_lvIndice, new LeyIndiceFakeListActivityTreeDelegate(), parentTreeNode);
      treeListManager.refreshTree();
    }
  }

  /**
   * Opens the viewer for one page, passing its oid as LAW_PAGE_ID.
   */
  private void goToPage(LawPage lp) {
    Intent i = new Intent(this, LeyesViewerActivity.class);
    i.putExtra("LAW_PAGE_ID", lp.getOid());
    startActivity(i);
  }

  private void dismissDialog() {
    if (m_Progress != null) {
      m_Progress.dismiss();
    }
  }

  /**
   * Tree node for one page; its children are built on the first getChildrenNodes call, while
   * getNumChildrenNodes can answer from a count before they are loaded.
   */
  class LawPageTreeNode extends TreeNode {

    private LawPage treeNodeLawPage;

    private ArrayList<TreeNode> treeNodeLawPageChildren;

    private Integer numChildrenNodes;

    public LawPageTreeNode(LawPage lawPage) {
      this(lawPage, null);
    }

    public LawPageTreeNode(LawPage lawPage, TreeNode parentNode) {
      super(lawPage, parentNode);
      this.treeNodeLawPage = lawPage;
    }

    @Override
    public ArrayList<TreeNode> getChildrenNodes() {
      // The first call builds and stores the child nodes with this node as parent; later calls
      // return that same list.
      if (treeNodeLawPageChildren == null) {
        treeNodeLawPageChildren = new ArrayList<TreeNode>();
        for (LawPage lawPage : treeNodeLawPage.getLawPageChildren()) {
          treeNodeLawPageChildren.add(new LawPageTreeNode(lawPage, this));
        }
      }

      return treeNodeLawPageChildren;
    }
    
    @Override
    public int getNumChildrenNodes() {
      // Computed once: before the children are loaded it asks the page for a count without
      // building nodes, afterwards it uses the list size; the cached value is never recomputed.
      if (numChildrenNodes == null) {
        if (treeNodeLawPageChildren == null) {
          numChildrenNodes = treeNodeLawPage.getLawPageChildrenCount();
        } else {
          numChildrenNodes = treeNodeLawPageChildren.size();
        }
      }
      return numChildrenNodes;
    }

    @Override
    public boolean areChildrenLoaded() {
      return treeNodeLawPageChildren != null;
    }
  }

  /**
   * Root node for the whole version; its children are the version's main index pages.
   */
  class LawVersionTreeNode extends TreeNode {

    private LawVersion treeNodeLawVersion;

    private ArrayList<TreeNode> treeNodeLawPageChildren;

    public LawVersionTreeNode(LawVersion lawVersion) {
      super(lawVersion, null);
      this.treeNodeLawVersion = lawVersion;
    }

    @Override
    public ArrayList<TreeNode> getChildrenNodes() {
      if (treeNodeLawPageChildren == null) {
        treeNodeLawPageChildren = new ArrayList<TreeNode>();

        // Main pages are fetched by the version's oid.
        ArrayList<LawPage> allLawPages = LawPageTable.getCurrent().getIndexMainPages(treeNodeLawVersion.getOid());

        // En el caso de que el primer nodo sea un summary lo quitamos
        if (!allLawPages.isEmpty() && allLawPages.get(0).getTitle().equals("Summary")) {
          // Only the first page is checked, and the title must equal the text exactly.
          allLawPages.remove(0);
        }

        for (LawPage lawPage : allLawPages) {
          treeNodeLawPageChildren.add(new LawPageTreeNode(lawPage, this));
        }
      }

      return treeNodeLawPageChildren;
    }

    @Override
    public boolean areChildrenLoaded() {
      return treeNodeLawPageChildren != null;
    }

  }

}
