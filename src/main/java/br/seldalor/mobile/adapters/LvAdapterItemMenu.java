package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewItemMenu;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

/**
 * Menu adapter. The row id is the menu code, which the menus switch on.
 */
public class LvAdapterItemMenu extends BaseAdapter{

	private LayoutInflater mInflater;
	/**
	 * Held by reference, so changes show after notifyDataSetChanged.
	 */
	private ArrayList<ItemListViewItemMenu> itens;

	public LvAdapterItemMenu(Context context, ArrayList<ItemListViewItemMenu> itens){
		//Itens que preencheram o listview
		this.itens = itens;

		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewItemMenu getItem(int position) {
		return itens.get(position);
	}

	public long getItemId(int position) {
		// Returns the position. The menu code is available only as the row view's id, which is set
		// in getView.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewItemMenu item = itens.get(position);

		//Pega o layout do item
		View verificatela = convertView;
		// setId, the text and the stripe are applied on every call, so a reused row never keeps
		// the previous item's menu code.
		if (verificatela == null)
			verificatela = mInflater.inflate(R.layout.listviewmenu, null);

		//chama as variaveis que vao ser preenchidas
		verificatela.setId(item.getId());

		TextView tvitemmenu = (TextView) verificatela.findViewById(R.id.tvItemMenu);
		tvitemmenu.setText(item.getItemMenu());

		// Even positions get alterselector1 and odd positions get alterselector2.
		if (position % 2 == 0){
			verificatela.setBackgroundResource(R.drawable.alterselector1);
		}else{
			verificatela.setBackgroundResource(R.drawable.alterselector2);
		}

		return verificatela;
	}

}
